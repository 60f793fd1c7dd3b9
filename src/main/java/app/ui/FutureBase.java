/*
 * Subclasses take cancellation, completion state and results straight from the wrapped
 * SourceFuture, so they behave as it does unless they override a method.
 */
package app.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Future that hands every call to its delegate.
public abstract class FutureBase implements Future {
    /**
     * Final, so the delegate is fixed in the constructor, and every call goes to it, timed or not.
     */
    public final SourceFuture delegate;

    public FutureBase(SourceFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean cancel(boolean interrupt) {
        return delegate.cancel(interrupt);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
