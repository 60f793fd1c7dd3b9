/*
 * Told when a panel opens with a menu; returns a boolean.
 */
package app.ui;

public interface MenuPanelCallback {
    boolean onPanelOpened(MenuNode menu);
}
