/*
 * Pool of a fixed size whose threads, core threads included, stop after 30 idle seconds. The queue
 * is unbounded, so new tasks wait there rather than being rejected while the pool runs.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// A pool of up to n background threads that end when idle.
public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor(int threads) {
        // threads must be at least 1; otherwise ThreadPoolExecutor throws
        // IllegalArgumentException.
        super(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }
}
