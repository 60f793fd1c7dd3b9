/*
 * Eagerly created shared instance with no state.
 */
package app.ui;

public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();
}
