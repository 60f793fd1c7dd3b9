/*
 * Routes a dialog cancel event to one of four targets chosen by type: a CancelableDialogFragment,
 * a CancelableTask, a JsResult, or a JsPromptResult for any other type value.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class CancelDispatcher
        implements DialogInterface.OnCancelListener {
    // Selects how the target is canceled
    public final int type;
    /**
     * Must be of the class the type expects, or onCancel throws ClassCastException.
     */
    public final Object target;

    public CancelDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // The fragment receives its own stored dialog, not the DialogInterface passed in;
                // when it has no stored dialog, nothing happens.
                CancelableDialogFragment fragment = (CancelableDialogFragment) this.target;
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    fragment.onCancel(dialog);
                    return;
                }
                return;
            case 1:
                ((CancelableTask) this.target).onCanceled();
                return;
            case 2:
                ((JsResult) this.target).cancel();
                return;
            default:
                ((JsPromptResult) this.target).cancel();
                return;
        }
    }
}
