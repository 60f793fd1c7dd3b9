/*
 * Receives the cause of cancellation, which it ignores, even when it is null, and cancels the
 * flow; it returns Unit because the Kotlin function type requires it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Cancels the flow when the waiting coroutine is cancelled.
public final class CancelAction implements Function1<Throwable, Unit> {
    public final SuspendableFlow flow;
    public final int kind;

    public CancelAction(SuspendableFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        flow.cancel();
        return Unit.INSTANCE;
    }
}
