/*
 * Records whether cancelling should also interrupt the running work.
 */
package app.ui;

// Value a DelegateFuture holds once cancelled.
public final class Cancellation {
    public final boolean interrupt;

    public Cancellation(boolean interrupt) {
        this.interrupt = interrupt;
    }
}
