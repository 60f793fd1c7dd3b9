/*
 * Every method has an empty default, so an implementer overrides only the events it needs.
 */
package app.ui;

// Client connection events; a ConnectionCallbacks gets onConnectedInternal as onConnected.
public interface ConnectionCallback {
    default void onConnectedInternal() {
    }

    default void onConnectionSuspended(int cause) {
    }

    default void onServiceBindingResult(ConnectionOutcome outcome) {
    }
}
