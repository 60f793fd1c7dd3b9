/*
 * The static cached pool is shared by everything in the process, starting threads on demand and
 * reusing idle ones; constructing a ThreadPool does not affect it.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {
    public static final Executor executor = Executors.newCachedThreadPool();

    public ThreadPool(int kind) {
    }
}
