/*
 * Sends an error message and its throwable to logcat under the tag Ads.
 */
package app.ui;

import android.util.Log;

public final class AdsLog {
    public static void error(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
