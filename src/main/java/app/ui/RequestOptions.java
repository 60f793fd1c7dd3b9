/*
 * Abstract callback base: apply maps one argument to a result, and onFailure receives a failure.
 */
package app.ui;

public abstract class RequestOptions {
    public abstract void onFailure(Throwable t);

    public abstract Object apply(Object arg);
}
