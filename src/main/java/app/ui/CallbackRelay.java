/*
 * Holds a target and a role kind, and can be posted as a Runnable or registered as a toolbar item
 * listener.
 */
package app.ui;

// Relays a callback to its target; `kind` names the role (8: cancel action of a completer token).
public class CallbackRelay implements Runnable, ToolbarItemListener {
    public final Object target;
    public final int kind;

    public CallbackRelay(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
