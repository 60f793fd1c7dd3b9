/*
 * A process-wide launcher reached through getInstance. launch starts any intent. install first
 * checks the unknown-sources grant on API 26 and above, and shows a permission dialog instead of
 * launching when the grant is missing. Both return false on null input, and install also returns
 * false while that dialog is shown.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.trinea.developer.options.R;

import java.util.concurrent.atomic.AtomicInteger;

// Starts activities: true when started; on failure a toast when asked. A null intent starts nothing, silently.
public final class InstallLauncher {
    /**
     * A shared counter, starting at 1000, that hands out request codes atomically across threads.
     */
    public static final AtomicInteger nextRequestCode = new AtomicInteger(1000);
    private static InstallLauncher instance;
    public LauncherCallback callback;

    /**
     * A lazy singleton; synchronized so that two threads cannot create two instances.
     */
    public static synchronized InstallLauncher getInstance() {
        if (instance == null) instance = new InstallLauncher();
        return instance;
    }

    public static Context appContext(Activity activity) {
        return activity.getApplicationContext();
    }

    public boolean launch(Context context, Intent intent, boolean toastOnFailure) {
        if (context == null || intent == null) return false;
        try {
            // A context that is not an Activity needs the new-task flag to start an activity; the
            // flag is added to the caller's own intent.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure to start, such as no matching activity, returns false; the toast appears
            // only when toastOnFailure is set.
            if (toastOnFailure) ToastUtils.showResource(context, R.string.start_activity_failed);
            return false;
        }
    }

    // Installs a package; without the unknown-sources grant, asks for it first.
    public boolean install(Activity activity, Intent intent, boolean toastOnFailure) {
        if (activity == null || intent == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            // The dialog's OK button passes the activity and intent to DialogClickListener, and
            // cancel only closes the dialog.
            ApiLevelChecker.showDialog(activity, new AlertDialog.Builder(activity).setTitle(R.string.title_request_permission)
                    .setMessage(R.string.content_disabled_request_permission2)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogClickListener(activity, 1, intent))
                    .setNegativeButton(R.string.alert_dialog_cancel, null).create());
            return false;
        }
        return launch(activity, intent, toastOnFailure);
    }
}
