/*
 * Holds the dialog, and onCancel is the hook that subclasses override to react to a cancel.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

// A dialog host told when its dialog is cancelled.
public class CancelableDialogFragment {
    public Dialog dialog;

    public void onCancel(DialogInterface dialog) {
    }
}
