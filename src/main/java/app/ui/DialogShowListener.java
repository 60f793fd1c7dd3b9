/*
 * Wires button listeners into an alert dialog once it is shown. The positive button always gets a
 * ButtonClickListener, while the negative and neutral buttons are wired only when
 * UrlUtils.isRestricted returns false for the holder's first reference.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogShowListener implements
        DialogInterface.OnShowListener {
    public final UpdateHelper dialogHolder;
    public final ReleaseInfo callback;
    public DialogInterface dialog;

    public DialogShowListener(UpdateHelper updateHelper, ReleaseInfo releaseInfo) {
        this.dialogHolder = updateHelper;
        this.callback = releaseInfo;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Throws ClassCastException unless the shown dialog is an AlertDialogHolder; the dialog is
        // stored on this listener, which is passed to each ButtonClickListener.
        AlertDialogHolder appDialog = (AlertDialogHolder) dialogInterface;
        this.dialog = dialogInterface;
        ApiLevelChecker.setButtonListener(appDialog, DialogInterface.BUTTON_POSITIVE, new ButtonClickListener(this, 0));
        // firstRef must be a Context, or the cast throws.
        if (UrlUtils.isRestricted((Context) this.dialogHolder.firstRef)) {
            return;
        }
        ApiLevelChecker.setButtonListener(appDialog, DialogInterface.BUTTON_NEGATIVE, new ButtonClickListener(this, 1));
        ApiLevelChecker.setButtonListener(appDialog, DialogInterface.BUTTON_NEUTRAL, new ButtonClickListener(this, 2));
    }
}
