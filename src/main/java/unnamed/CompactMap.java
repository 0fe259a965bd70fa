package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * The compact map whose entries MapEntryView shows: keys and values sit side by side in two arrays,
 * the first size() slots in use. It never switches to a delegate map, so delegateOrNull() is
 * always null.
 */
public final class CompactMap {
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

    public int size() {
        return size;
    }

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
}
