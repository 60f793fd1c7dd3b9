/*
 * Runs a suspend block as a delayed task: the constructor wraps the block in a continuation, and
 * execute checks its suspend result, passing any throwable to handleError and then rethrowing it.
 */
package app.ui;

public final class DeferredRunnable extends DelayedRunnable {
    public final Continuation continuation;

    public DeferredRunnable(CoroutineContext coroutineContext, SuspendBlock suspendBlock) {
        super(coroutineContext, false);
        this.continuation = CoroutineUtils.createContinuation(this, this, suspendBlock);
    }

    @Override
    public final void execute() {
        Continuation continuation = this.continuation;
        try {
            SafeParcelUtils.checkResult(CoroutineUtils.getSuspendResult(continuation));
        } catch (Throwable error) {
            handleError(KotlinIntrinsics.wrapError(error));
            throw error;
        }
    }
}
