/*
 * Presents the entries of an ArrayBackedMap as an indexed list of immutable key-value pairs,
 * reading each pair from two neighbouring slots of the map's array. The list reports itself as a
 * partial view, and its size is the map's entry count.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzfwq;
import com.google.android.gms.internal.ads.zzfzo;

import java.util.AbstractMap;

public final class MapEntryList extends zzfzo {
    final ArrayBackedMap map;

    public MapEntryList(ArrayBackedMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        zzfwq.zza(i, this.map.size, "index");
        // Keys and values are stored alternately in one array
        Object[] keysAndValues = this.map.entries;
        // Entry i starts at slot 2i; for example, entry 3 reads its key from slot 6 and its value
        // from slot 7.
        final int index = i + i;
        final Object key = keysAndValues[index];
        // A null key or value throws NullPointerException instead of producing an entry.
        if (key == null) throw null;
        final Object value = this.map.entries[index + 1];
        if (value == null) throw null;

        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return map.size;
    }
}
