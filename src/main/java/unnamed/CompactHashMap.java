package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The map that buildMap fills and then freezes. Keys (i) and values (p) sit in insertion order in
 * the first t slots; a removed slot stays as a gap until the arrays grow. v counts structural
 * changes so that its views and iterators fail fast, and after build the map is read-only.
 */
public final class CompactHashMap extends AbstractMap implements Map {
    public Object[] i;
    public Object[] p;
    /** Whether each of the first t slots still holds an entry. */
    public boolean[] present;
    /** The slot of each key. */
    private final HashMap<Object, Integer> slots = new HashMap<>();
    public int t;
    public int v;
    public int size;
    public boolean isReadOnly;

    public CompactHashMap() {
        this(8);
    }

    public CompactHashMap(int initialCapacity) {
        i = new Object[Math.max(initialCapacity, 1)];
        p = new Object[i.length];
        present = new boolean[i.length];
    }

    /** Freezes the map and returns it. */
    public CompactHashMap build() {
        c();
        isReadOnly = true;
        return this;
    }

    /** Throws when the map was built, so that it can no longer change. */
    public final void c() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void checkIsMutable() {
        c();
    }

    public final void ensureMutable() {
        c();
    }

    /** The slot of key, or -1. */
    public final int findKey(Object key) {
        Integer slot = slots.get(key);
        return slot == null ? -1 : slot;
    }

    /** The last slot whose value equals value, or -1. */
    public final int indexOf(Object value) {
        for (int index = t - 1; index >= 0; index--) {
            if (present[index] && ObjectUtils.objectsEqual(p[index], value)) {
                return index;
            }
        }
        return -1;
    }

    /** Removes the entry in slot index. */
    public final void removeEntryAt(int index) {
        slots.remove(i[index]);
        i[index] = null;
        p[index] = null;
        present[index] = false;
        size--;
        v++;
    }

    public final void removeAt(int index) {
        removeEntryAt(index);
    }

    /** Whether every element is an entry of this map. */
    public final boolean containsAllEntries(Collection collection) {
        for (Object element : collection) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findKey(entry.getKey());
            if (index < 0 || !ObjectUtils.objectsEqual(p[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = findKey(key);
        return index < 0 ? null : p[index];
    }

    @Override
    public Object put(Object key, Object value) {
        c();
        int index = findKey(key);
        if (index >= 0) {
            Object old = p[index];
            p[index] = value;
            return old;
        }
        if (t == i.length) {
            grow();
        }
        index = t++;
        i[index] = key;
        p[index] = value;
        present[index] = true;
        slots.put(key, index);
        size++;
        v++;
        return null;
    }

    /** Closes the gaps of removed entries, and doubles the room when that frees too little. */
    private void grow() {
        int capacity = size * 2 >= i.length ? i.length * 2 : i.length;
        Object[] keys = new Object[capacity];
        Object[] values = new Object[capacity];
        int count = 0;
        for (int index = 0; index < t; index++) {
            if (present[index]) {
                keys[count] = i[index];
                values[count] = p[index];
                slots.put(keys[count], count);
                count++;
            }
        }
        i = keys;
        p = values;
        present = new boolean[capacity];
        Arrays.fill(present, 0, count, true);
        t = count;
        v++;
    }

    @Override
    public Object remove(Object key) {
        c();
        int index = findKey(key);
        if (index < 0) {
            return null;
        }
        Object old = p[index];
        removeEntryAt(index);
        return old;
    }

    @Override
    public void clear() {
        c();
        Arrays.fill(i, 0, t, null);
        Arrays.fill(p, 0, t, null);
        Arrays.fill(present, 0, t, false);
        slots.clear();
        t = 0;
        size = 0;
        v++;
    }

    @Override
    public Set entrySet() {
        return new MapCollectionView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapCollectionView(this, 1);
    }

    @Override
    public Collection values() {
        return new MapValuesView(this);
    }
}
