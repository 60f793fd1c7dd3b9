/*
 * Logs errors under one fixed tag and wraps a throwable as a Kotlin Result failure value.
 */
package app.ui;

import android.util.Log;

public class CommonUtils {
    public static void logError(String message) {
        Log.e("DevTools", message);
    }

    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }
}
