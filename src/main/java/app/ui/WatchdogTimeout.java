/*
 * One shared daemon Timer thread serves every instance. enter schedules a task that calls timedOut
 * after timeoutMillis, and exit cancels that task and reports whether it ran first. Both methods
 * are synchronized on the instance. exit only knows about the task of the most recent enter.
 */
package app.ui;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Timer;
import java.util.TimerTask;

// Between enter() and exit(), a watchdog thread calls timedOut() once timeoutMillis have passed.
public class WatchdogTimeout extends Timeout {
    static Timer watchdog;
    TimerTask pending;

    public final synchronized void enter() {
        // A timeout of 0 or less schedules nothing.
        if (timeoutMillis <= 0) return;
        synchronized (WatchdogTimeout.class) {
            // Created lazily under the class lock, so concurrent first calls make only one timer;
            // it is a daemon thread, so it never keeps the JVM alive.
            if (watchdog == null) watchdog = new Timer("Watchdog", true);
        }
        pending = new TimerTask() {
            @Override
            public void run() {
                // Runs on the watchdog thread, not on the thread that called enter.
                timedOut();
            }
        };
        watchdog.schedule(pending, timeoutMillis);
    }

    // True when the timeout fired before exit.
    public final synchronized boolean exit() {
        TimerTask task = pending;
        pending = null;
        // cancel returns false once the task has run or started, so false means timedOut was
        // called or is running; a null pending gives false.
        return task != null && !task.cancel();
    }

    public void timedOut() {
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }
}
