/*
 * Wraps a Throwable as the failure result of a future; passing null to the constructor throws
 * NullPointerException.
 */
package app.ui;

public final class FailedFuture {
    public final Throwable failure;

    public FailedFuture(Throwable failure) {
        super();
        if (failure ==  null) throw null;
        this.failure = failure;
    }

    static {
        new FailedFuture(new FutureException("Failure occurred while trying to finish a future.", 1));
    }
}
