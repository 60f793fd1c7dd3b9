/*
 * Creating an instance is enough to run the task; calling start on it again throws
 * IllegalThreadStateException.
 */
package app.ui;

// Runs the given task once on its own daemon thread, started at construction.
public final class BackgroundWorker extends Thread {
    public BackgroundWorker(Runnable task) {
        super(task, "BackgroundWorker");
        setDaemon(true);
        start();
    }
}
