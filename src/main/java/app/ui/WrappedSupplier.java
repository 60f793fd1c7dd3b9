/*
 * zza asks source again on every call and caches nothing; a null source throws there.
 */
package app.ui;

public final class WrappedSupplier implements ObjectProvider {
    public final ObjectProvider source;

    public WrappedSupplier(ObjectProvider source) {
        this.source = source;
    }

    @Override
    public Object zza() {
        return source.zza();
    }
}
