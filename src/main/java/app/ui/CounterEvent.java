/*
 * Empty event type that EventCallback.onEvent receives; it has no fields or behaviour.
 */
package app.ui;

public class CounterEvent {
}
