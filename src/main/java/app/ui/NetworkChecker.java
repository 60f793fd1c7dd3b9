/*
 * Reads the shared application context from SystemInfoHelper on every call. A context set after
 * the checker was created is therefore picked up without making a new checker.
 */
package app.ui;

import android.content.Context;

// Asks the app context whether a network is connected; before any context is known it answers yes.
public final class NetworkChecker {
    public boolean isConnected() {
        Context context = SystemInfoHelper.appContext;
        return context == null || TextHelper.isNetworkConnected(context);
    }
}
