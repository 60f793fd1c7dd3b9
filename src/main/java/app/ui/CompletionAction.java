/*
 * Pairs a target object with a kind value, both fixed at construction.
 */
package app.ui;

public final class CompletionAction {
    public final Object target;
    public final int kind;

    public CompletionAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
