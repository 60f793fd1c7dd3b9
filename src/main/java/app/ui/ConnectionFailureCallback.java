/*
 * A callback that receives a ConnectionOutcome when a connection fails.
 */
package app.ui;

public interface ConnectionFailureCallback {
    void onConnectionFailed(ConnectionOutcome result);
}
