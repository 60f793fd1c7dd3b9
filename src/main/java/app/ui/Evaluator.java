/*
 * Evaluates a value within an ArrayReducer context and returns a JsValue.
 */
package app.ui;

public interface Evaluator {
    JsValue evaluate(ArrayReducer context, JsValue value);
}
