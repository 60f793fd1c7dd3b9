/*
 * A listener with one method, called on cancellation.
 */
package app.ui;

public interface CancelListener {
    void onCancel();
}
