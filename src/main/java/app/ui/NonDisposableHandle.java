/*
 * Shared no-op handle: disposing does nothing, and onCancelled always returns false, so it never
 * acts on a cancellation.
 */
package app.ui;

public final class NonDisposableHandle implements Disposable, CancellationHandler {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean onCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
