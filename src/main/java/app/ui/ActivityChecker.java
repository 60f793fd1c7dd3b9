/*
 * Reports whether an activity is non-null, not finishing and not destroyed.
 */
package app.ui;

import android.app.Activity;

public final class ActivityChecker {
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
