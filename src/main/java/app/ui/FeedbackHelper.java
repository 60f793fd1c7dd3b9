/*
 * requestPermissions takes a request code from a rising counter, registers the callbacks with a
 * PermissionAwareActivity and then asks the system. openFeedback starts the app details settings
 * page through InstallLauncher.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicInteger;

public final class FeedbackHelper {
    /**
     * Starts at 100 and grows with each request, so codes are unique within the process;
     * getAndIncrement keeps this correct across threads.
     */
    public static final AtomicInteger requestCodes = new AtomicInteger(100);
    public static Object adProvider;

    // Asks for permissions; the callbacks run from PermissionAwareActivity.onRequestPermissionsResult.
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback[] callbacks) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6, permissions are granted at install, so every callback's onGranted
            // runs at once, on the calling thread.
            for (PermissionCallback callback : callbacks) callback.onGranted();
            return;
        }
        int requestCode = requestCodes.getAndIncrement();
        // Callbacks are registered before the request so that the result cannot arrive first.
        // Other activity types still get the system dialog, but no callbacks run.
        if (activity instanceof PermissionAwareActivity) ((PermissionAwareActivity) activity).addPermissionCallbacks(requestCode, permissions, callbacks);
        DarkModeHelper.requestPermissions(activity, permissions, requestCode);
    }

    // Permission management: the system page of this app's details.
    public static void openFeedback(Activity activity) {
        InstallLauncher.getInstance().launch(activity,
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())), true);
    }
}
