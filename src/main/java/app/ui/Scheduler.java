/*
 * Cancels scheduled work identified by its work spec id.
 */
package app.ui;

public interface Scheduler {
    void cancel(String workSpecId);
}
