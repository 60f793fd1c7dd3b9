/*
 * Mutable bag of dialog inputs: unset texts and listeners stay null, and cancelable starts true so
 * the back key can cancel unless it is turned off.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

// What an AlertBuilder puts into its dialog.
public class AlertParams {
    public Context context;
    public CharSequence title, message, positiveText, neutralText, negativeText;
    public DialogInterface.OnClickListener positiveListener, neutralListener, negativeListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
}
