/*
 * A plain holder that DialogBuilder and its callers fill in. Every field starts null, and create
 * passes each one straight to AlertDialog.Builder.
 */
package common;

import android.content.Context;
import android.content.DialogInterface;

// What a DialogBuilder's dialog shows.
public final class AlertParams {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnDismissListener onDismissListener;
}
