/*
 * Callers set the button texts, the positive listener and the icon fields before showing.
 * onCreateDialog then reads the title and message from the arguments and builds a platform
 * AlertDialog. Of these fields, only the positive text and listener and the negative text reach
 * the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

// Dialog fragment showing the arguments "title" and "message" (HTML unless "message_is_html" is false) with a
// positive and a negative button.
public class DialogBuilder extends BaseDialogFragment {
    public View titleView;
    public View messageView;
    public View customView;
    public int iconVisibility;
    public int iconRes;
    public int flags;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;

    public DialogBuilder() {
        super(0);
    }

    /**
     * which is ignored: every call sets the positive button, so a later call replaces the earlier
     * text and listener.
     */
    public void setButton(int which, DialogInterface.OnClickListener listener, CharSequence text) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * color is not stored; the negative button gets only its text and dismisses the dialog without
     * a listener.
     */
    public void setNegativeText(CharSequence text, int color) {
        negativeText = text;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle, which gives a dialog with no title and no
        // message.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String message = args.getString("message");
        // HTML is the default, because message_is_html reads as true when absent; plain text
        // containing angle brackets is parsed as markup unless the flag is false.
        return new AlertDialog.Builder(getActivity()).setTitle(args.getString("title"))
                .setMessage(message != null && args.getBoolean("message_is_html", true) ? Html.fromHtml(message) : message)
                .setPositiveButton(positiveText, positiveListener).setNegativeButton(negativeText, null).create();
    }
}
