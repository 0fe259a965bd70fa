/*
 * Live Map.Entry view onto one slot of a CompactHashMap, reading the key from the map's i array
 * and the value from its p array at a fixed index. It snapshots the map's v counter when it is
 * created. Every read and write first compares that snapshot with the current v and throws
 * ConcurrentModificationException if they differ, so an entry taken before a change to the map
 * fails fast instead of returning whatever the slot now holds.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntry implements Map.Entry, KMappedMarker {
    public final int index;
    public final int expectedModCount;
    public final CompactHashMap map;

    public MapEntry(CompactHashMap map, int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        // The entry stays usable only while map.v still equals this value.
        this.expectedModCount = map.v;
    }

    public final void checkForModification() {
        if (this.map.v != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            // Uses null-tolerant equality on key and value, as the Map.Entry contract requires, so
            // it can equal an entry from any Map implementation.
            if (PlaybackUtils.objectsEqual(entry.getKey(), getKey()) && PlaybackUtils.objectsEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkForModification();
        Object[] objKeys = this.map.i;
        return objKeys[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkForModification();
        Object[] values = this.map.p;
        // The p array is allocated lazily by setValue, so a null array throws NullPointerException
        // here.
        values.getClass();
        return values[this.index];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        int valueHash = 0;
        int keyHash = key == null ? 0 : key.hashCode();
        Object value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // This is the Map.Entry hash rule, with null counting as 0; for example, a key hash of 6
        // with a null value gives 6.
        return keyHash ^ valueHash;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        checkForModification();
        CompactHashMap map = this.map;
        map.c();
        Object[] values = map.p;
        // Allocates the values array on the first write, sized like the keys array so every key
        // index has a slot.
        if (values == null) {
            Object[] keys = map.i;
            int length = keys.length;
            if (length < 0) {
                CoroutineErrors.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.p = values;
        }
        int i = this.index;
        // Returns the previous value at this slot, or null if none was stored.
        Object oldValue = values[i];
        values[i] = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
