/*
 * Only three states exist here: SUCCEEDED, FAILED and CANCELLED.
 */
package app.ui;

public enum WorkState {
    SUCCEEDED, FAILED, CANCELLED
}
