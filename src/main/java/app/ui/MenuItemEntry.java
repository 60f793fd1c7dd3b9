/*
 * Mutable fields for a feature id, a menu and a target.
 */
package app.ui;

// A menu panel of a window, or a shown submenu.
public class MenuItemEntry {
    public int featureId;
    public MenuNode menu;
    public Object target;
}
