/*
 * Opens the system application details page for this app's package, whichever button was pressed
 * and whatever kind is set.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

// OK of the shortcut permission guide: opens this app's page in the system settings.
public final class DialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Example: for package a.b the intent data is package:a.b, which selects that app's
            // details page.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // When no activity handles the action, the stack trace is logged and the click has no
            // other effect.
            e.printStackTrace();
        }
    }
}
