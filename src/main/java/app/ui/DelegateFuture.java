/*
 * Keeps all of its state in the volatile value field: null while pending, the NULL marker for a
 * null result, a Cancellation once cancelled, or else the result itself. clear and cancel both go
 * through finish, which sets the value once under the monitor, wakes any blocked get and then
 * hands the queued listeners to their executors. A listener added after completion runs at once on
 * its executor.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Settable future: value stays null until set or cancelled, then waiters wake and listeners run.
public final class DelegateFuture {
    /**
     * Marker for a null result, so that null can keep meaning pending.
     */
    static final Object NULL = new Object();
    public final WeakListenableFuture outer;
    public volatile Object value;
    final ArrayList<Object[]> listeners = new ArrayList<>();

    public DelegateFuture(WeakListenableFuture outer) {
        this.outer = outer;
    }

    // Sets the result; false when already done.
    public boolean clear(Object result) {
        return finish(result == null ? NULL : result);
    }

    public boolean cancel(boolean interrupt) {
        return finish(new Cancellation(interrupt));
    }

    boolean finish(Object v) {
        ArrayList<Object[]> run;
        synchronized (this) {
            // The first completion wins; a later clear or cancel returns false and changes
            // nothing.
            if (value != null) return false;
            value = v;
            notifyAll();
            // Listeners are copied and cleared inside the lock but run after it, so executors
            // never run while holding the monitor and each listener runs exactly once.
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : run) ((Executor) l[1]).execute((Runnable) l[0]);
        return true;
    }

    public void addListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            // Because value is checked under the same lock that finish uses, a listener is either
            // queued and run by finish or run here; it is never lost.
            if (value == null) {
                listeners.add(new Object[]{runnable, executor});
                return;
            }
        }
        executor.execute(runnable);
    }

    public boolean isDone() {
        return value != null;
    }

    public synchronized Object get() throws InterruptedException {
        while (value == null) wait();
        return result();
    }

    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Waiting against a fixed deadline means an early wakeup waits only for the time left. A
        // zero or negative timeout throws TimeoutException at once when the future is not done.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    Object result() {
        // A cancelled future makes get throw CancellationException; the NULL marker turns back
        // into null.
        if (value instanceof Cancellation) throw new CancellationException("Task was cancelled.");
        return value == NULL ? null : value;
    }

    @Override
    public String toString() {
        Object v = value;
        return super.toString() + "[status=" + (v == null ? "PENDING" : v instanceof Cancellation ? "CANCELLED" : "SUCCESS") + "]";
    }
}
