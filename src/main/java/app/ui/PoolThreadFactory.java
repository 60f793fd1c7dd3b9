/*
 * Creates a plain Thread for each task. It gets a default name and inherits priority and daemon
 * status from the thread that calls newThread.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;

public class PoolThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
