/*
 * Consumes the back key while force is set and finishes the activity that the helper holds weakly
 * once the key is released.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import java.lang.ref.WeakReference;

// Back on a forced update dialog leaves the screen instead of the dialog.
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final UpdateHelper helper;
    public final boolean force;

    public DialogKeyListener(UpdateHelper helper, boolean force) {
        this.helper = helper;
        this.force = force;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Non-forced dialogs and all other keys return false, so the dialog handles them as usual.
        if (!force || keyCode != KeyEvent.KEYCODE_BACK) return false;
        Activity activity = (Activity) ((WeakReference) helper.secondRef).get();
        // Both the down and up events are consumed, so the dialog never sees back, but only the up
        // event finishes the activity; a cleared reference just swallows the key.
        if (activity != null && event.getAction() == KeyEvent.ACTION_UP) activity.finish();
        return true;
    }
}
