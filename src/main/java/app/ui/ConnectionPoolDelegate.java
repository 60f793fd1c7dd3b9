/*
 * Holds the TaskScheduler it was given in a final field.
 */
package app.ui;

public final class ConnectionPoolDelegate {
    public final TaskScheduler scheduler;

    public ConnectionPoolDelegate(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
