/*
 * getValue returns the EvalContext itself, so listeners that read the value get the live context
 * object.
 */
package app.ui;

// A script value that carries the evaluation context to listeners.
public class ContextValue implements JsValue {
    public final EvalContext context;

    public ContextValue(EvalContext context) {
        this.context = context;
    }

    @Override
    public Object getValue() {
        return context;
    }
}
