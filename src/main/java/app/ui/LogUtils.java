/*
 * Logs throwables under the tag DevOptions: at warning level, or at error level when a message is
 * given.
 */
package app.ui;

import android.util.Log;

public final class LogUtils {
    public static void logThrowable(Throwable t) {
        Log.w("DevOptions", t);
    }

    public static void logError(String message, Throwable t) {
        Log.e("DevOptions", message, t);
    }
}
