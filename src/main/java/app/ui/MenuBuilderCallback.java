/*
 * Told when a menu item is selected and when a menu closes.
 */
package app.ui;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
