/*
 * Closing the dialog in any way, whether by a button, back or an outside touch, runs onDismiss,
 * which does nothing here; activity and kind are only held.
 */
package common;

import android.content.DialogInterface;

import app.update.UpdateOptionsActivity;

// Dismissal of the shortcut prompt: the buttons already stored the answer, so nothing is left to do.
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final UpdateOptionsActivity activity;
    public final int kind;

    public DismissListener(UpdateOptionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
