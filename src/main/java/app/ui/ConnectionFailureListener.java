/*
 * A listener that receives the ConnectionStatus of a failed connection.
 */
package app.ui;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
