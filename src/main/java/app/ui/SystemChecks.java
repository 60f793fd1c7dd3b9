/*
 * Decides from the app context, the API level and the notification setting whether a toast needs
 * the window-based path.
 */
package app.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class SystemChecks {
    // A toast from an app whose notifications are off may not show; a toast window can stand in below API 26.
    public static boolean needsWindowToast() {
        Context context = SystemInfoHelper.appContext;
        // True only on API 24 and 25, and only when the context is known and notifications are
        // off. A null context gives false, because SystemInfoHelper has not stored one yet.
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && !((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }
}
