/*
 * Removes the item at a given index.
 */
package app.ui;

public interface ItemRemover {
    void removeItem(int index);
}
