/*
 * Tagged action object: kind is fixed at construction, and target is an optional subject that only
 * the two-argument constructor sets.
 */
package app.ui;

import android.os.Bundle;

public class ResumeAction {
    public final int kind;
    public Object target;

    public ResumeAction(int kind) {
        this.kind = kind;
    }

    public ResumeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The lookups return null and performAction returns false, so callers must cope with having no
     * node and an unhandled action.
     */
    public NodeInfoCompat findFocus(int focus) {
        return null;
    }

    public NodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
