/*
 * Callers fill params, either directly or through setNegativeButton, and then call create, which
 * copies everything into a new AlertDialog.Builder each time.
 */
package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// Builds an AlertDialog from its params.
public final class DialogBuilder {
    public final AlertParams params = new AlertParams();
    public final int theme;

    public DialogBuilder(Context context) {
        // Theme 0 lets AlertDialog.Builder use the context's default alert dialog theme.
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        params.context = context;
        this.theme = theme;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // The text is resolved from the resource id right away, so params.context must already be
        // set.
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertParams p = params;
        // Each create reads the current params, so later changes affect only dialogs created
        // afterwards.
        return new AlertDialog.Builder(p.context, theme).setTitle(p.title).setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .setNeutralButton(p.neutralButtonText, p.neutralButtonListener)
                .setOnDismissListener(p.onDismissListener).create();
    }
}
