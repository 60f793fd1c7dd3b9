/*
 * Each value exposes its underlying Java object through getValue.
 */
package app.ui;

// A value of the small expression evaluator.
public interface JsValue {
    Object getValue();
}
