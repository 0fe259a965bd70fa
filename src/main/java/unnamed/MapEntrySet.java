/*
 * Shows a map's entries without copying them: iteration walks the map's shared array, where each
 * key sits beside its value, and membership asks the map itself.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * The entry set of a RegularImmutableMap: size entries read from the array that holds keys and
 * values alternately, from keyOffset on. Lookups go through the map.
 */
public final class MapEntrySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int keyOffset;
    public final transient int size;

    public MapEntrySet(ImmutableMap map, Object[] alternatingKeysAndValues, int keyOffset, int size) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.keyOffset = keyOffset;
        this.size = size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                // Entry i starts at 2*i+keyOffset, and at ^ 1 flips the low bit to reach its
                // partner. With keyOffset 0, entry 2 reads its key at 4 and value at 5; with
                // keyOffset 1, key at 5 and value at 4.
                int at = 2 * index++ + keyOffset;
                return new AbstractMap.SimpleImmutableEntry(alternatingKeysAndValues[at], alternatingKeysAndValues[at ^ 1]);
            }
        };
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        // A null result from map.get counts as absent, so an entry whose value is null never
        // matches.
        Object value = map.get(entry.getKey());
        return value != null && Objects.equals(value, entry.getValue());
    }

    @Override
    public boolean isPartialView() {
        // Reports the set as a view that shares its array with the map.
        return true;
    }

    @Override
    public int size() {
        return size;
    }
}
