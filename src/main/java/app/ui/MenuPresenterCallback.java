/*
 * Told when menus close or open; onMenuOpened returns a boolean.
 */
package app.ui;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuModel menu);
}
