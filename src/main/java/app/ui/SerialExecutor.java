/*
 * Runs submitted tasks one at a time on a BackgroundExecutor. execute wraps each task in a
 * TaskRunnable and queues it, but starts it only when nothing is active. scheduleNext then hands
 * the next queued task over.
 */
package app.ui;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final BackgroundExecutor executor;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque();

    public SerialExecutor(BackgroundExecutor executor) {
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // When the queue is empty, active becomes null, so the next execute call restarts the
            // chain.
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunnable(this, 0, runnable));
            // The lock is reentrant, so calling scheduleNext while holding it here does not block.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
