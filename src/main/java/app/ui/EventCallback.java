/*
 * Abstract receiver of CounterEvent notifications.
 */
package app.ui;

public abstract class EventCallback {
    public abstract void onEvent(CounterEvent event);
}
