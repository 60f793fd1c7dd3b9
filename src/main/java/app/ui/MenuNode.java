/*
 * getRootMenu returns this menu itself unless a subclass overrides it.
 */
package app.ui;

import android.view.Menu;

// A menu that may be a submenu of a root menu.
public abstract class MenuNode implements Menu {
    public MenuNode getRootMenu() {
        return this;
    }
}
