/*
 * Platform AlertDialog created with an explicit theme resource; it adds nothing else.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogHolder extends AlertDialog {
    public AlertDialogHolder(Context context, int theme) {
        super(context, theme);
    }
}
