package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * The compact map whose entries MapEntryView shows: keys and values sit side by side in two arrays,
 * the first size() slots in use; a removed slot takes the last entry. It never switches to a
 * delegate map, so delegateOrNull() is always null.
 */
public final class CompactMap extends AbstractMap {
    /** The marker a failed lookup stands for. */
    public static final Object NOT_FOUND = new Object();

    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int size;

    public final Object[] keyArray() {
        return keys;
    }

    public final Object[] valueArray() {
        return values;
    }

    public final Map delegateOrNull() {
        return null;
    }

    /** The slot of key, or -1. */
    public final int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i == -1 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i != -1) {
            Object previous = values[i];
            values[i] = value;
            return previous;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i == -1) {
            return null;
        }
        Object previous = values[i];
        size--;
        keys[i] = keys[size];
        values[i] = values[size];
        keys[size] = null;
        values[size] = null;
        return previous;
    }

    @Override
    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public int size() {
                return size;
            }

            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int next;
                    int last = -1;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Object next() {
                        if (next >= size) {
                            throw new NoSuchElementException();
                        }
                        last = next++;
                        return new MapEntryView(CompactMap.this, last);
                    }

                    @Override
                    public void remove() {
                        if (last == -1) {
                            throw new IllegalStateException();
                        }
                        CompactMap.this.remove(keys[last]);
                        next = last;
                        last = -1;
                    }
                };
            }
        };
    }
}
