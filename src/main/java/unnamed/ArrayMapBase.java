/*
 * Keeps a small map in two parallel arrays. hashes holds each key's hash in ascending order, and
 * array holds the key at 2i and the value at 2i+1 for the same index i. Lookups go through the
 * binary search in indexOfKey. put and removeAt shift both arrays together, so the hash, key and
 * value of an entry stay at one index. Only the first size entries are live, and ensureCapacity is
 * the one place the arrays are reallocated.
 */
package unnamed;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Objects;

/**
 * Map kept in two arrays: the key hashes in ascending order, and the keys and values side by side.
 * Lookups binary-search the hashes, so it suits small maps. A null key is allowed.
 */
public class ArrayMapBase {
    /**
     * Sorted ascending over the first size slots. Entries with equal hashes sit next to each
     * other, and a null key is stored under hash 0.
     */
    public int[] hashes;
    /**
     * Twice the length of hashes: the key of index i is at 2i and its value at 2i+1.
     */
    public Object[] array;
    public int size;

    public ArrayMapBase() {
        this(0);
    }

    /**
     * Capacity 0 is allowed; the first put then grows both arrays to room for 4 entries.
     */
    public ArrayMapBase(int capacity) {
        this.hashes = new int[capacity];
        this.array = new Object[capacity * 2];
    }

    public ArrayMapBase(ArrayMapBase map) {
        this(0);
        // A null source leaves the new map empty instead of failing.
        if (map != null) {
            putAll(map);
        }
    }

    /**
     * Index of the key, or the bitwise complement of where it would be inserted.
     */
    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int low = 0;
        // Only live slots are searched; with size 0 the loop is skipped and ~0 = -1 is returned.
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midHash = hashes[mid];
            if (midHash < hash) {
                low = mid + 1;
            } else if (midHash > hash) {
                high = mid - 1;
            } else {
                // Equal hashes sit together: search both ways from mid for an equal key.
                for (int i = mid; i >= 0 && hashes[i] == hash; i--) {
                    if (Objects.equals(array[i << 1], key)) {
                        return i;
                    }
                }
                int end = mid + 1;
                for (; end < size && hashes[end] == hash; end++) {
                    if (Objects.equals(array[end << 1], key)) {
                        return end;
                    }
                }
                // No equal key was found in the run of matching hashes, so the insertion point is
                // just after the run. Example: for hashes [3,7,7,9] and an absent key of hash 7,
                // end stops at 3 and the result is ~3 = -4.
                return ~end;
            }
        }
        // The hash is not present, and low is where it keeps the order: a hash of 8 in [3,7,9]
        // returns ~2 = -3.
        return ~low;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[(i << 1) + 1], value)) {
                return i;
            }
        }
        // Values are unordered and scanned linearly, so absence gives -1 instead of an insertion
        // point.
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        // A key mapped to null and an absent key both give null; containsKey tells them apart.
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    public final Object keyAt(int index) {
        return array[index << 1];
    }

    public final Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    /**
     * Replaces the value at index and returns the old one.
     */
    public Object setAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = array[slot];
        array[slot] = value;
        return old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public int size() {
        return size;
    }

    public final void ensureCapacity(int minimumCapacity) {
        // Only grows, never shrinks, and keeps array at twice the length of hashes.
        if (hashes.length < minimumCapacity) {
            hashes = Arrays.copyOf(hashes, minimumCapacity);
            array = Arrays.copyOf(array, minimumCapacity * 2);
        }
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setAt(index, value);
        }
        // Turns the negative search result back into the insertion point that keeps hashes sorted.
        index = ~index;
        int oldSize = size;
        if (oldSize >= hashes.length) {
            // Grows to 4 from below 4, otherwise by half: a full map of 8 entries grows to 12.
            ensureCapacity(oldSize < 4 ? 4 : oldSize + (oldSize >> 1));
        }
        if (oldSize != size) {
            throw new ConcurrentModificationException();
        }
        // Shifts the tail right by one entry in both arrays, two slots per entry in array, to open
        // a gap at index.
        System.arraycopy(hashes, index, hashes, index + 1, oldSize - index);
        System.arraycopy(array, index << 1, array, (index + 1) << 1, (oldSize - index) << 1);
        hashes[index] = key == null ? 0 : key.hashCode();
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size = oldSize + 1;
        return null;
    }

    public void putAll(ArrayMapBase map) {
        ensureCapacity(size + map.size);
        for (int i = 0; i < map.size; i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Removes the mapping at index and returns its value.
     */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        int last = size - 1;
        System.arraycopy(hashes, index + 1, hashes, index, last - index);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (last - index) << 1);
        // Clears the vacated last pair so no stale key or value stays referenced; hash slots
        // beyond size are left and ignored.
        array[last << 1] = null;
        array[(last << 1) + 1] = null;
        size = last;
        return old;
    }

    public void clear() {
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ArrayMapBase) {
            ArrayMapBase map = (ArrayMapBase) other;
            if (size != map.size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                Object key = keyAt(i);
                Object value = valueAt(i);
                // get returns null both for a key mapped to null and for a missing key, so a null
                // value also needs containsKey.
                if (!Objects.equals(value, map.get(key)) || (value == null && !map.containsKey(key))) {
                    return false;
                }
            }
            return true;
        }
        if (other instanceof Map) {
            Map map = (Map) other;
            if (size != map.size()) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                Object key = keyAt(i);
                Object value = valueAt(i);
                if (!Objects.equals(value, map.get(key)) || (value == null && !map.containsKey(key))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            Object value = valueAt(i);
            // Sums key hash XOR value hash per entry, the form java.util.Map uses, so an equal
            // java.util.Map with the same pairs hashes the same.
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder text = new StringBuilder(size * 28).append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            Object key = keyAt(i);
            // A map that contains itself prints a marker here instead of recursing into its own
            // toString.
            text.append(key == this ? "(this Map)" : key).append('=');
            Object value = valueAt(i);
            text.append(value == this ? "(this Map)" : value);
        }
        return text.append('}').toString();
    }
}
