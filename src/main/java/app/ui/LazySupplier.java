/*
 * Exposes one shared ObjectProvider that is built from a SupplierSource, wrapped in a
 * WrappedSupplier and passed through ClipboardHelper.memoize; zza simply delegates to the
 * resulting provider.
 */
package app.ui;

public final class LazySupplier implements ObjectProvider {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final ObjectProvider supplier;

    public LazySupplier() {
        SupplierSource source = new SupplierSource();
        WrappedSupplier supplierWrapper = new WrappedSupplier(source);
        this.supplier = ClipboardHelper.memoize(supplierWrapper);
    }

    @Override
    public final Object zza() {
        return this.supplier.zza();
    }
}
