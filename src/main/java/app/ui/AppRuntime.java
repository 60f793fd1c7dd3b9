/*
 * Holds the shared task executor and reports a caught error twice: to logcat as a warning under
 * the tag DevOptions and to Bugly's crash reporter.
 */
package app.ui;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

// App-wide runtime: the background executor and error reporting.
public final class AppRuntime {
    public static TaskExecutor executor;

    public static void reportError(Throwable error) {
        Log.w("DevOptions", error);
        CrashReport.postCatchedException(error);
    }
}
