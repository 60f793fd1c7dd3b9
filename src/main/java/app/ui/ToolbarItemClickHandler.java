/*
 * MenuItemClickHandler that carries an untyped toolbar reference.
 */
package app.ui;

public class ToolbarItemClickHandler implements MenuItemClickHandler {
    public Object toolbar;
}
