/*
 * Wraps one task so that its SerialExecutor moves on to the next task once this one ends.
 */
package app.ui;

// A task of a SerialExecutor: when it ends, the next one starts.
public final class TaskRunnable implements Runnable {
    public final SerialExecutor executor;
    public final int kind;
    public final Runnable task;

    public TaskRunnable(SerialExecutor executor, int kind, Runnable task) {
        this.executor = executor;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Running this in finally keeps the chain going even when the task throws; otherwise
            // one failure would stall every later task.
            executor.scheduleNext();
        }
    }
}
