package app.ui;

import android.view.MenuItem;

/**
 * One callback for leaving an item, one for menu state changes.
 */
public interface MenuActionListener {
    void onMenuItemExit(Target target, MenuItem menuItem);

    void onMenuStateChanged(Target target, MenuState menuState);
}
