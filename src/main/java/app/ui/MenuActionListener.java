package app.ui;

import android.view.MenuItem;

/**
 * One callback for item selection, one for menu state changes.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuHost menuHost, MenuItem menuItem);

    void onMenuStateChanged(MenuHost menuHost, MenuState menuState);
}
