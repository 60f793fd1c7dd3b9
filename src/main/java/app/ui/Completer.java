/*
 * Offers addCancelAction for registering an action that is tied to cancellation.
 */
package app.ui;

public class Completer {
    public void addCancelAction(Runnable action) {
    }
}
