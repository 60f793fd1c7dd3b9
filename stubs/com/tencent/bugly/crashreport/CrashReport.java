// Stand-in for the crash reporting SDK's CrashReport (plain: it sends nothing anywhere).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context) {}
    public static void putUserData(Context context, String key, String value) {}
    /**
     * Reports nothing here, unlike Bugly, which uploads it.
     */
    public static void postCatchedException(Throwable throwable) {}
}
