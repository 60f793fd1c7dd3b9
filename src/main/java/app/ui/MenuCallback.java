/*
 * Told when a menu item changes, and whether all menus are closing.
 */
package app.ui;

public interface MenuCallback {
    void onMenuItemChanged(MenuNode menu, boolean allMenusClosing);
}
