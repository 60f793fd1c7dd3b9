/*
 * Redeclares onConnectionSuspended as abstract, so implementers must handle it; a connect is
 * delivered as onConnected with a null bundle.
 */
package app.ui;

import android.os.Bundle;

public interface ConnectionCallbacks extends ConnectionCallback {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    default void onConnectedInternal() {
        onConnected(null);
    }
}
