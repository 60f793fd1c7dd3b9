/*
 * Callback told about the exception when an operation fails.
 */
package app.ui;

public interface FailureListener {
    void onFailure(Exception e);
}
