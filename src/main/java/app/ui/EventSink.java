/*
 * Receiver of single values pushed through onEvent.
 */
package app.ui;

public interface EventSink {
    void onEvent(Object value);
}
