/*
 * Builds an explicit intent for a named component, adds FLAG_ACTIVITY_NEW_TASK so a non-activity
 * context can start it, and returns whatever InstallLauncher.launch reports.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    // Starts the activity className of packageName in a new task; true when started.
    public static boolean startComponent(Context context, String packageName, String className, boolean toastOnFailure) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return InstallLauncher.getInstance().launch(context, intent, toastOnFailure);
    }
}
