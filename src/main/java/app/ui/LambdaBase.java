/*
 * Stores an argument count, fixed at construction, for subclasses.
 */
package app.ui;

// Base of function objects, with their argument count.
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
