/*
 * Sends Enter in the find field to BaseWebActivity.performFind.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

// Enter in the find field searches the page.
public final class FindKeyListener implements View.OnKeyListener {
    public final BaseWebActivity activity;

    public FindKeyListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys return false, so typing reaches the field.
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false;
        // Both the down and up events of Enter are consumed, which keeps the field from handling
        // them, but the search runs only once, on release.
        if (event.getAction() == KeyEvent.ACTION_UP) activity.performFind();
        return true;
    }
}
