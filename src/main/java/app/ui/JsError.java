package app.ui;

/**
 * The evaluator's error value, whose getValue always returns null.
 */
public final class JsError implements JsValue {
    @Override
    public Object getValue() {
        return null;
    }
}
