/*
 * Shows toasts from plain text, string resources or format strings, and every helper funnels into
 * showToast. On API 25 the static block finds Toast's private mTN field and its mHandler field by
 * reflection. showToast then swaps that handler for a WrappedHandler before showing. When
 * SystemChecks.needsWindowToast() holds and another package is the top running task, the text is
 * also shown in a WindowToast inflated from view_toast_window. Reflection and window failures are
 * logged, not thrown.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.developer.options.R;

import java.lang.reflect.Field;
import java.util.List;

public abstract class ToastUtils {
    public static Field toastTnField;
    public static Field toastHandlerField;

    static {
        // The lookups run only on API 25; on other versions both fields stay null and showToast
        // never reads them.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field declaredField = Toast.class.getDeclaredField("mTN");
                toastTnField = declaredField;
                declaredField.setAccessible(true);
                Field declaredField2 = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField = declaredField2;
                declaredField2.setAccessible(true);
            } catch (Exception e) {
                // If a lookup fails, a field may stay null. showToast's read then throws inside
                // its own catch, which logs the error, and the toast is still shown.
                LogUtils.logThrowable(e);
            }
        }
    }

    public static void showAdaptive(Context context, CharSequence charSequence) {
        int length;
        if (charSequence == null) {
            length = 0;
        } else {
            length = charSequence.length();
        }
        // Text longer than 30 characters gets LENGTH_LONG. For example, 31 characters is long,
        // while exactly 30, or null counted as 0, is short.
        if (length > 30) {
            showToast(context, charSequence, Toast.LENGTH_LONG);
        } else {
            showToast(context, charSequence, Toast.LENGTH_SHORT);
        }
    }

    public static void showFormatted(ContextWrapper contextWrapper, int resId, Object... formatArgs) {
        // The resource string is the String.format pattern, and formatted messages always use
        // LENGTH_LONG.
        showToast(contextWrapper, String.format(contextWrapper.getResources().getString(resId), formatArgs), Toast.LENGTH_LONG);
    }

    public static void showResource(Context context, int resId) {
        showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // Replace the toast's internal handler with a wrapper around it
            try {
                Object tn = toastTnField.get(toast);
                Field handlerField = toastHandlerField;
                Handler handler = (Handler) handlerField.get(tn);
                // The original handler becomes the wrapper's delegate, and the wrapper is written
                // back into the TN object in its place.
                WrappedHandler wrappedHandler = new WrappedHandler(4);
                wrappedHandler.delegate = handler;
                handlerField.set(tn, wrappedHandler);
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        // The normal toast is shown in every case; the window toast below is only an addition.
        toast.show();
        if (SystemChecks.needsWindowToast()) {
            String packageName = context.getPackageName();
            Boolean isForeground;
            // isForeground stays null when the package name is empty or no running task is
            // reported, and that skips the window toast. A failure while reading the top activity
            // counts as not foreground, so the window toast is shown.
            if (!TextUtils.isEmpty(packageName)) {
                List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningTasks(1);
                if (!MapUtils.isEmpty(runningTasks)) {
                    try {
                        isForeground = packageName.equals(runningTasks.get(0).topActivity.getPackageName());
                    } catch (Exception e) {
                        isForeground = Boolean.FALSE;
                    }
                } else {
                    isForeground = null;
                }
            } else {
                isForeground = null;
            }
            // Show the text in a window-based toast when the app is not in the foreground
            if (isForeground != null && !isForeground) {
                // LENGTH_SHORT maps to 2000 ms, and any other duration, such as LENGTH_LONG, maps
                // to 3500 ms.
                int windowDuration = duration == Toast.LENGTH_SHORT ? 2000 : 3500;
                try {
                    View view = LayoutInflater.from(context).inflate(R.layout.view_toast_window, null);
                    WindowToast windowToast = new WindowToast();
                    windowToast.context = context;
                    windowToast.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    windowToast.view = view;
                    windowToast.duration = 2000;
                    ((TextView) view.findViewById(R.id.tv)).setText(text);
                    // This computed value replaces the 2000 assigned above before show() runs.
                    windowToast.duration = windowDuration;
                    windowToast.show();
                } catch (Exception e) {
                    // A failure while inflating or showing the window only logs; the normal toast
                    // was already shown.
                    LogUtils.logError("toast by windowManager", e);
                }
            }
        }
    }

    public static void showResourceAdaptive(Context context, int resId) {
        showAdaptive(context, context.getResources().getText(resId));
    }
}
