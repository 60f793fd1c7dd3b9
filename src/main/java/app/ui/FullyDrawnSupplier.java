/*
 * Acts as a callback: getValue reports the held activity as fully drawn and returns null instead
 * of a value.
 */
package app.ui;

public final class FullyDrawnSupplier implements ValueSupplier {
    public final HostActivity activity;

    public FullyDrawnSupplier(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override // app.ui.ValueSupplier
    public final Object getValue() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
