/*
 * Runnable tagged with a kind; run does nothing, whatever the kind.
 */
package app.ui;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
