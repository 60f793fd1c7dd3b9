/*
 * Implements ObjectProvider so that zza always returns null.
 */
package app.ui;

public final class SupplierSource implements ObjectProvider {
    @Override
    public Object zza() {
        return null;
    }
}
