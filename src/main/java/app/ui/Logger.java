/*
 * A singleton whose static helpers log under the tag Ads; debug does nothing.
 */
package app.ui;

import android.util.Log;

public class Logger {
    /**
     * Created eagerly when the class loads, so get never returns null.
     */
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug() {
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }
}
