/*
 * Static helpers: copy text to the clipboard with an optional toast, check whether the app runs as
 * an instant app, and wrap an ObjectProvider so that it is asked at most once.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public final class ClipboardHelper {
    public static Object aboutAdLoader;

    public static void copyText(Context context, CharSequence label, CharSequence text, boolean toast) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then both the copy and the toast are skipped.
        if (manager == null) return;
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
        if (toast) ToastUtils.showAdaptive(context, text);
    }

    public static boolean isInstantApp(Context context) {
        // PackageManager.isInstantApp exists only from API 26, so older versions get false without
        // the call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }

    // Asks the provider once and keeps the answer.
    public static ObjectProvider memoize(ObjectProvider provider) {
        return new ObjectProvider() {
            boolean done;
            Object value;

            @Override
            public synchronized Object zza() {
                // The done flag, not a null check, records that the call was made, so a null
                // answer is kept as well; synchronized makes concurrent first calls ask the
                // provider only once.
                if (!done) {
                    value = provider.zza();
                    done = true;
                }
                return value;
            }
        };
    }
}
