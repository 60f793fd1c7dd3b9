/*
 * A single callback run when an operation is cancelled.
 */
package app.ui;

public interface CancelCallback {
    void onCancel();
}
