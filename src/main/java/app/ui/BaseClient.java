/*
 * Subclasses are built from a context, looper, resolver, config, service id, callbacks and account
 * name; requiresSignIn reports false unless a subclass overrides it.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

// Base of the service clients; no connection is made.
public abstract class BaseClient {
    public BaseClient(Context context, Looper looper, AccountResolver resolver, ClientConfig config, int serviceId, Object connectionCallbacks, Object failedListener, String accountName) {
    }

    public boolean requiresSignIn() {
        return false;
    }
}
