/*
 * Event bus built with a kind that it does not keep.
 */
package app.ui;

public class EventBus {
    public EventBus(int kind) {
    }
}
