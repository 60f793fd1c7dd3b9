/*
 * A task notified through onCanceled when it is canceled.
 */
package app.ui;

public interface CancelableTask {
    void onCanceled();
}
