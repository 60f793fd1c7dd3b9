/*
 * Prefers the application context so that callers holding it don't keep an activity alive.
 */
package app.ui;

import android.content.Context;

public final class ContextUtils {
    // The application context, or the context itself when it has none.
    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
