/*
 * A platform Menu type with nothing added.
 */
package app.ui;

public interface MenuModel extends android.view.Menu {
}
