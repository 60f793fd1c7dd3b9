package app.ui;

/**
 * A Target that carries an item and its parent menu target.
 */
public class ItemTarget extends Target {
    public Object item;
    public Target parentMenu;
}
