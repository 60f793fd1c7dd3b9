/*
 * Holds the executor on which callbacks are to run.
 */
package app.ui;

import java.util.concurrent.Executor;

public class ExecutorCall {
    public Executor callbackExecutor;
}
