/*
 * Stores entries in a TreeMap keyed by index. size is therefore one past the highest key, not the
 * number of entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

// A sparse array value: indices without an entry are holes.
public final class ObservableArray implements JsValue {
    public final TreeMap<Integer, JsValue> values = new TreeMap<>();

    /**
     * Lists every index below size, holes included. A hole gives false from isPresent and null
     * from getValueAt.
     */
    public Iterable<Integer> indexIterator() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < size(); i++) indices.add(i);
        return indices;
    }

    public boolean isPresent(int index) {
        return values.containsKey(index);
    }

    public JsValue getValueAt(int index) {
        return values.get(index);
    }

    public void put(int index, JsValue value) {
        values.put(index, value);
    }

    public int size() {
        // Example: entries at 0 and 4 give lastKey 4 and size 5, with holes at 1, 2 and 3. An
        // empty map gives 0, so indexIterator yields nothing.
        return values.isEmpty() ? 0 : values.lastKey() + 1;
    }

    @Override
    public Object getValue() {
        // The array is its own value, so changes made after this call show through the returned
        // object.
        return this;
    }
}
