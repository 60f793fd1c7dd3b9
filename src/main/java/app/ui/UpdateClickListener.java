/*
 * When the dialog is cancelled, saves the shown release's version code, replacing any value stored
 * before.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

// Cancelling the update dialog skips this version: TypedHolder reads "update_ignore_version".
public class UpdateClickListener implements DialogInterface.OnCancelListener {
    public final UpdateHelper helper;
    public final ReleaseInfo info;

    public UpdateClickListener(UpdateHelper helper, ReleaseInfo info) {
        this.helper = helper;
        this.info = info;
    }

    /**
     * helper.firstRef must be a Context, or the cast throws ClassCastException. apply saves
     * asynchronously, so the value may not be on disk yet when this returns.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ((Context) helper.firstRef).getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).edit()
                .putInt("update_ignore_version", info.getVersionCode()).apply();
    }
}
