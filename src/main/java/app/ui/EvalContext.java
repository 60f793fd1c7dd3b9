/*
 * Mutable holder of the context data used during evaluation.
 */
package app.ui;

public class EvalContext {
    public ContextData data;
}
