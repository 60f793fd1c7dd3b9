/*
 * Completion handler that cancels its SuspendableFlow when invoked and returns Unit. classId
 * selects a branch, but all three branches do the same work and ignore the cause.
 */
package app.ui;

public final class ResumeCallback implements Function1 {
    public final int classId;
    public final SuspendableFlow delegate;

    public ResumeCallback(SuspendableFlow suspendableFlow, int classId) {
        this.classId = classId;
        this.delegate = suspendableFlow;
    }

    @Override
    public final Object invoke(Object cause) {
        // Every variant cancels the delegate on completion.
        switch (this.classId) {
            case 0: {
                // The cast accepts null but throws ClassCastException for a non-Throwable
                // argument, so callers must pass a Throwable or null.
                Throwable error = (Throwable) cause;
                this.delegate.cancel();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) cause;
                this.delegate.cancel();
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) cause;
                this.delegate.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
