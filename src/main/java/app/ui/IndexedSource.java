/*
 * Implementations report a size, give mode-selected reads and remove by position.
 */
package app.ui;

// Indexed collection an IndexedIterator walks; mode picks what get returns.
public interface IndexedSource {
    int size();

    Object get(int index, int mode);

    void removeAt(int index);
}
