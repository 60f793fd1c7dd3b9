/*
 * A ListenableFuture that forwards listening, waiting and status to an internal DelegateFuture,
 * and holds its Owner only through a WeakReference so the future alone does not keep the owner
 * reachable. A cancel that succeeds while the owner is still reachable clears the owner's task and
 * result and calls clear(null) on its dispatcher.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture
implements ListenableFuture {
    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference ownerRef;

    public WeakListenableFuture(Owner owner) {
        this.ownerRef = new WeakReference<Owner>(owner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read into a local before cancelling, so it stays reachable until the
        // cleanup below.
        Owner owner = (Owner)this.ownerRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && owner != null) {
            owner.task = null;
            owner.result = null;
            owner.dispatcher.clear(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is judged from the delegate's stored value being a Cancellation, not by
        // calling a method on the delegate.
        return this.delegate.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
