/*
 * The base getRoot returns this, and close does nothing unless a subclass overrides it.
 */
package app.ui;

// A menu that a presenter shows; a submenu's root is its parent menu.
public class Target {
    public Target getRoot() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
