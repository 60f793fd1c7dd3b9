/*
 * A target notified through onCancelled once it has been cancelled.
 */
package app.ui;

public interface CancelTarget {
    void onCancelled();
}
