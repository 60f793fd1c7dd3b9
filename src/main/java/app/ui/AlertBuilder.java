/*
 * Fluent builder for AlertDialogHolder: setters store text and listeners in an AlertParams, and
 * create copies them into a new dialog that uses the theme given at construction.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

public class AlertBuilder {
    public final AlertParams params = new AlertParams();
    public final int theme;

    public AlertBuilder(Context context, int theme) {
        params.context = context;
        this.theme = theme;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // getText resolves the resource right away, so an invalid id throws here rather than later
        // in create.
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    /**
     * Each call builds a fresh dialog from the current params. A button is added only when its
     * text is non-null, so unset buttons are absent, while title and message are set even when
     * null.
     */
    public AlertDialogHolder create() {
        AlertParams p = params;
        AlertDialogHolder d = new AlertDialogHolder(p.context, theme);
        d.setTitle(p.title);
        d.setMessage(p.message);
        if (p.positiveText != null) d.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.neutralText != null) d.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        if (p.negativeText != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        d.setCancelable(p.cancelable);
        d.setOnCancelListener(p.onCancelListener);
        return d;
    }
}
