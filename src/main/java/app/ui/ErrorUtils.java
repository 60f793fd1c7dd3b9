/*
 * Logging and exception-classification helpers.
 */
package app.ui;

import android.util.Log;

public final class ErrorUtils {
    public static void logError(String msg, Throwable t) {
        // Logs at error level under the tag ErrorUtils, together with the throwable's stack trace.
        Log.e("ErrorUtils", msg, t);
    }

    // Android throws AssertionError from getsockname on a closed socket; that one may be ignored.
    public static boolean isIgnorableAssertion(AssertionError e) {
        // Both a cause and a message containing "getsockname failed" are required; an
        // AssertionError without a cause is not ignorable.
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
