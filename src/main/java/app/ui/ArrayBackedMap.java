/*
 * A plain holder of an entry count and one flat array of entries, with no behavior of its own.
 */
package app.ui;

// Map kept in one array, key at 2i and value at 2i+1.
public class ArrayBackedMap {
    public int size;
    public Object[] entries;
}
