/*
 * Holds a window and offers a hook to check whether an action menu should close.
 */
package app.ui;

import android.view.Window;

public class CompatDelegate {
    public Window window;

    public void checkCloseActionMenu(MenuModel menu) {
    }
}
