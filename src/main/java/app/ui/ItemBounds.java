/*
 * Mutable left and top coordinates, both zero at the start.
 */
package app.ui;

public class ItemBounds {
    public int left;
    public int top;
}
