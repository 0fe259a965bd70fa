/*
 * Maps long keys to objects with two parallel arrays, kept in ascending key order over the first
 * size slots and searched by binary search. delete shifts nothing: it writes Sentinels.LOCK into
 * the value slot and sets garbage. A compaction pass later moves live entries left over marked
 * slots and lowers size. That pass runs in indexOfKey, keyAt, valueAt and sizeCompacted, and in
 * put and insert when the arrays are full. Until then size still counts marked slots. Capacities
 * come from the first (1 << shift) - 12 byte size that is large enough, divided by eight.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectMap implements Cloneable {
    /**
     * True while at least one slot below size holds the deleted marker, so index-based reads know
     * to compact first.
     */
    public boolean garbage;
    public int size;
    public long[] keys;
    public Object[] values;

    public LongObjectMap() {
        // Picks the smallest growth-table size (in bytes) that holds ten long keys.
        int shift = 4;
        int byteSize;
        while (true) {
            byteSize = 80;
            if (shift >= 32) {
                break;
            }
            byteSize = (1 << shift) - 12;
            if (80 <= byteSize) {
                break;
            }
            shift++;
        }
        int capacity = byteSize / 8;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public final void put(long key, Long value) {
        int n = this.size;
        // Appending is correct only for a key above the last stored key. Equal or smaller keys go
        // through insert, which replaces an existing key or shifts to keep order.
        if (n != 0 && key <= this.keys[n - 1]) {
            insert(key, value);
            return;
        }
        // Compacting when full may free enough slots to append without growing the arrays. The new
        // key is still larger than every remaining key, because it exceeded the last stored key,
        // live or marked.
        if (this.garbage && n >= this.keys.length) {
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int write = 0;
            for (int read = 0; read < n; read++) {
                Object entry = valueArray[read];
                if (entry != Sentinels.LOCK) {
                    if (read != write) {
                        keyArray[write] = keyArray[read];
                        valueArray[write] = entry;
                        valueArray[read] = null;
                    }
                    write++;
                }
            }
            this.garbage = false;
            this.size = write;
        }
        int newIndex = this.size;
        if (newIndex >= this.keys.length) {
            // Growth example: with 14 slots full, (14 + 1) * 8 = 120 bytes is needed. Shift 7
            // gives 116, too small, and shift 8 gives 244, so the arrays grow to 244 / 8 = 30
            // slots. If no shift below 32 fits, the exact byte size is kept.
            int byteSize = (newIndex + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int idealLongArraySize = byteSize / 8;
            this.keys = Arrays.copyOf(this.keys, idealLongArraySize);
            this.values = Arrays.copyOf(this.values, idealLongArraySize);
        }
        this.keys[newIndex] = key;
        this.values[newIndex] = value;
        this.size = newIndex + 1;
    }

    public final void clear() {
        int n = this.size;
        Object[] valueArray = this.values;
        // Values are nulled so the map no longer holds references to them. Keys past size are
        // ignored, so they are left as they are.
        for (int index = 0; index < n; index++) {
            valueArray[index] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override // java.lang.Object
    public final LongObjectMap clone() {
        try {
            LongObjectMap copy = (LongObjectMap) super.clone();
            // The arrays are cloned so the two maps can change independently; the value objects
            // themselves are shared between them.
            copy.keys = (long[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone has no reason to throw here; this
            // only satisfies the checked exception.
            throw sneakyThrow(e);
        }
    }

    public final Object get(long key) {
        Object found;
        Object result = null;
        // Marked slots keep their keys, so the uncompacted range is still sorted and can be
        // searched without compacting.
        int index = java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
        // A deleted key reads as missing, so the result is null both for absent keys and for keys
        // marked deleted.
        if (index >= 0 && (found = this.values[index]) != Sentinels.LOCK) {
            result = found;
        }
        return result;
    }

    public final Object getOrNegativeOne(long key) {
        Object found;
        // Same lookup as get, but a missing or deleted key yields a boxed Long of -1 instead of
        // null.
        Object result = -1L;
        int index = java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0 && (found = this.values[index]) != Sentinels.LOCK) {
            result = found;
        }
        return result;
    }

    public final int indexOfKey(long key) {
        // Compacts first so the returned position lines up with keyAt and valueAt, which also
        // compact before indexing.
        if (this.garbage) {
            int n = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int write = 0;
            for (int read = 0; read < n; read++) {
                Object entry = valueArray[read];
                if (entry != Sentinels.LOCK) {
                    if (read != write) {
                        keyArray[write] = keyArray[read];
                        valueArray[write] = entry;
                        valueArray[read] = null;
                    }
                    write++;
                }
            }
            this.garbage = false;
            this.size = write;
        }
        // A negative result is -(insertion point) - 1, as Arrays.binarySearch defines it.
        return java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
    }

    public final long keyAt(int i) {
        // The range is checked against size before compaction, which can lower size.
        if (i >= 0 && i < this.size) {
            if (this.garbage) {
                int n = this.size;
                long[] keyArray = this.keys;
                Object[] valueArray = this.values;
                int write = 0;
                for (int read = 0; read < n; read++) {
                    Object entry = valueArray[read];
                    if (entry != Sentinels.LOCK) {
                        if (read != write) {
                            keyArray[write] = keyArray[read];
                            valueArray[write] = entry;
                            valueArray[read] = null;
                        }
                        write++;
                    }
                }
                this.garbage = false;
                this.size = write;
            }
            return this.keys[i];
        }
        // An out-of-range index goes to IndexErrors.report; 0 is returned if that call returns.
        IndexErrors.report(MessageFormatter.withValue(i, "Expected index to be within 0..size()-1, but was "));
        return 0L;
    }

    public final void insert(long key, Object value) {
        Object deleted = Sentinels.LOCK;
        int found = java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
        if (found >= 0) {
            // A present key is overwritten in place. If its slot was marked deleted, this brings
            // it back, but garbage stays set until the next compaction clears it.
            this.values[found] = value;
            return;
        }
        // ~found is the insertion point. For example, with keys 10, 20 and 30 and key 25,
        // binarySearch returns -3 and i becomes 2.
        int i = ~found;
        int n = this.size;
        if (i < n) {
            Object[] valueArray = this.values;
            // A marked slot at the insertion point can take the new key directly. The key is above
            // keys[i - 1] and below the old keys[i], so order holds and nothing shifts.
            if (valueArray[i] == deleted) {
                this.keys[i] = key;
                valueArray[i] = value;
                return;
            }
        }
        if (this.garbage && n >= this.keys.length) {
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int write = 0;
            for (int read = 0; read < n; read++) {
                Object entry = valueArray[read];
                if (entry != deleted) {
                    if (read != write) {
                        keyArray[write] = keyArray[read];
                        valueArray[write] = entry;
                        valueArray[read] = null;
                    }
                    write++;
                }
            }
            this.garbage = false;
            this.size = write;
            // Compaction moves entries, so the insertion point is searched again in the shorter
            // range.
            found = java.util.Arrays.binarySearch(this.keys, 0, write, key);
            i = ~found;
        }
        int count = this.size;
        if (count >= this.keys.length) {
            int byteSize = (count + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int idealLongArraySize = byteSize / 8;
            this.keys = Arrays.copyOf(this.keys, idealLongArraySize);
            this.values = Arrays.copyOf(this.values, idealLongArraySize);
        }
        // Entries from i to the end move one slot right to open position i; nothing moves when
        // appending at the end.
        int moved = this.size - i;
        if (moved != 0) {
            long[] keyArray = this.keys;
            System.arraycopy(keyArray, i, keyArray, i + 1, moved);
            Object[] valueArray = this.values;
            System.arraycopy(valueArray, i, valueArray, i + 1, moved);
        }
        this.keys[i] = key;
        this.values[i] = value;
        this.size++;
    }

    public final void delete(long key) {
        int index = java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
        // An absent key is ignored.
        if (index < 0) {
            return;
        }
        Object[] valueArray = this.values;
        Object current = valueArray[index];
        Object deleted = Sentinels.LOCK;
        // A slot already marked is left alone, so deleting the same key twice is harmless.
        if (current != deleted) {
            valueArray[index] = deleted;
            this.garbage = true;
        }
    }

    /**
     * Returns the number of live entries, compacting first so marked slots are not counted.
     */
    public final int sizeCompacted() {
        if (this.garbage) {
            int n = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int write = 0;
            for (int read = 0; read < n; read++) {
                Object entry = valueArray[read];
                if (entry != Sentinels.LOCK) {
                    if (read != write) {
                        keyArray[write] = keyArray[read];
                        valueArray[write] = entry;
                        valueArray[read] = null;
                    }
                    write++;
                }
            }
            this.garbage = false;
            this.size = write;
        }
        return this.size;
    }

    public final Object valueAt(int i) {
        if (i >= 0 && i < this.size) {
            if (this.garbage) {
                int n = this.size;
                long[] keyArray = this.keys;
                Object[] valueArray = this.values;
                int write = 0;
                for (int read = 0; read < n; read++) {
                    Object entry = valueArray[read];
                    if (entry != Sentinels.LOCK) {
                        if (read != write) {
                            keyArray[write] = keyArray[read];
                            valueArray[write] = entry;
                            valueArray[read] = null;
                        }
                        write++;
                    }
                }
                this.garbage = false;
                this.size = write;
            }
            return this.values[i];
        }
        IndexErrors.report(MessageFormatter.withValue(i, "Expected index to be within 0..size()-1, but was "));
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Compacting here lets the loop below walk only live entries, with keyAt and valueAt
        // finding nothing left to compact.
        if (sizeCompacted() <= 0) {
            return "{}";
        }
        // Starts the builder with an estimated 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int n = this.size;
        for (int index = 0; index < n; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(index));
            sb.append('=');
            Object valueAt = valueAt(index);
            if (valueAt != sb) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
