/*
 * A type built from an item array and a capacity; it declares no fields or other methods.
 */
package app.ui;

public class ArrayPair {
    public ArrayPair(Object[] items, int capacity) {
    }
}
