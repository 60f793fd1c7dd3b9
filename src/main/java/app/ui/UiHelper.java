/*
 * Posts the toast to the main looper so any thread can call this; nothing is shown until
 * SystemInfoHelper has set appContext.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UiHelper {
    public static void showToast(String message) {
        Context context = SystemInfoHelper.appContext;
        if (context != null) new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(context, message, 0));
    }
}
