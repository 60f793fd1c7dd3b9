/*
 * Receives counter events as an EventCallback and keeps an integer threshold that is fixed when
 * the listener is constructed.
 */
package app.ui;

public final class CounterListener extends EventCallback {
    public final int threshold;

    public CounterListener(int threshold) {
        super();
        this.threshold = threshold;
    }

    private void handleStart(CounterEvent counterEvent) {
    }

    private void handleStop(CounterEvent counterEvent) {
    }

    @Override
    public final void onEvent(CounterEvent counterEvent) {
    }
}
