/*
 * An OperationState for a failed operation, carrying a Throwable in a public final field.
 */
package app.ui;

public class OperationFailure extends OperationState {
    public final Throwable throwable;

    public OperationFailure(Throwable throwable) {
        this.throwable = throwable;
    }
}
