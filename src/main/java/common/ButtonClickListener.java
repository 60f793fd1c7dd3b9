/*
 * Any button it is attached to simply dismisses the dialog, whichever button was pressed.
 */
package common;

import android.content.DialogInterface;

// A dialog button that only closes the dialog.
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
