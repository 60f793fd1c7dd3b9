/*
 * Handles the OK tap of a guide dialog: it closes the dialog, then starts a settings screen
 * through the shared InstallLauncher.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

// The guide's OK button: closes the guide and opens the page holding the build number.
public final class GuideButtonClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public GuideButtonClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any launch, so it is gone even when both launches fail.
        dialog.dismiss();
        InstallLauncher launcher = InstallLauncher.getInstance();
        // Device-info settings are tried first with no toast; only if that fails are general
        // settings started, with a toast on failure.
        if (!launcher.launch(context, new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS), false)) {
            launcher.launch(context, new Intent(Settings.ACTION_SETTINGS), true);
        }
    }
}
