/*
 * An immutable hash map that stores keys and values interleaved in one array, with key i at 2i and
 * its value at 2i+1. A separate open-addressing table holds the array positions of the keys.
 * create builds the table through buildHashTable and handles duplicate keys: it throws, or with a
 * holder records the last duplicate and keeps the compacted array. get probes the table through
 * lookup. The table's element type depends on its size, so small maps use byte slots.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class RegularImmutableMap extends ImmutableMap {
    /**
     * Has no table and size 0; create returns it for n == 0.
     */
    public static final RegularImmutableMap EMPTY = new RegularImmutableMap(null, new Object[0], 0);
    /**
     * Null for sizes 0 and 1, where lookup reads the single pair straight from entries2. Otherwise
     * it holds the byte[], short[] or int[] probe table from buildHashTable.
     */
    public final transient Object keyOrTable;
    /**
     * Interleaved pairs. Without duplicates, create passes the caller's array as is, so it may be
     * longer than 2 * size.
     */
    public final transient Object[] entries2 ;
    public final transient int size;

    /**
     * n is checked against the number of pairs the array can hold (length >> 1). Any null key or
     * value among the first n pairs throws NullPointerException.
     */
    public static RegularImmutableMap create(int n, Object[] keysAndValues, ColorResource holder) {
        if (n == 0) {
            return EMPTY;
        }
        if (n == 1) {
            // A single entry needs no table, only the two null checks.
            Objects.requireNonNull(keysAndValues[0]);
            Objects.requireNonNull(keysAndValues[1]);
            return new RegularImmutableMap(null, keysAndValues, 1);
        }
        CodeUtils.checkPositionIndex(n, keysAndValues.length >> 1);
        // buildHashTable masks with tableSize - 1, so the size from tableSizeFor must be a power
        // of two larger than n. Otherwise a probe could never find an empty slot.
        Object table = buildHashTable(keysAndValues, n, ImmutableSet.tableSizeFor(n), 0);
        // An Object[] result means duplicates were found. It holds the table, the count of
        // distinct keys and the last DuplicateKeyError.
        if (table instanceof Object[]) {
            Object[] result = (Object[]) table;
            DuplicateKeyError duplicateKeyError = (DuplicateKeyError) result[2];
            // Without a holder a duplicate is an error. With one, the error is stored on the
            // holder and the map keeps the later value for each repeated key.
            if (holder == null) {
                throw duplicateKeyError.getException();
            }
            holder.duplicateKey = duplicateKeyError;
            table = result[0];
            n = (Integer) result[1];
            // Trims to the distinct pairs, which buildHashTable compacted to the front. Three
            // pairs with one repeated key leave n = 2 and a four-element array.
            keysAndValues = Arrays.copyOf(keysAndValues, n * 2);
        }
        return new RegularImmutableMap(table, keysAndValues, n);
    }

    /*
     * Builds an open-addressing hash table of tableSize slots over the n key/value pairs stored
     * alternately in keysAndValues, starting at offset. Returns the table (byte[], short[] or int[]
     * depending on its size) when all keys are distinct. Otherwise returns an Object[] holding the
     * table, the number of distinct entries and the last DuplicateKeyError found.
     */
    public static Object buildHashTable(Object[] keysAndValues, int n, int tableSize, int offset) {
        int slot;
        // With a single pair no table is built; only the null checks run.
        if (n == 1) {
            Objects.requireNonNull(keysAndValues[offset]);
            Objects.requireNonNull(keysAndValues[offset ^ 1]);
            return null;
        }
        int mask = tableSize - 1;
        DuplicateKeyError duplicateKeyError = null;
        // Up to 128 slots, n is at most 127, so key positions reach 252 when offset is 0. Read
        // back unsigned with & 0xFF, they fit a byte, and the -1 fill reads as 255, the empty
        // marker. offset must be even for readPos ^ 1 to address the value after its key.
        if (tableSize <= 128) {
            byte[] byteTable = new byte[tableSize];
            Arrays.fill(byteTable, (byte) -1);
            // readIndex walks the input pairs and writeIndex counts the distinct keys kept, so
            // later pairs slide left over dropped duplicates.
            var readIndex = 0;
            int writeIndex = 0;
            while (readIndex < n) {
                var readPos = readIndex * 2 + offset;
                int writePos = writeIndex * 2 + offset;
                var key = keysAndValues[readPos];
                Objects.requireNonNull(key);
                var value = keysAndValues[readPos ^ 1];
                Objects.requireNonNull(value);
                // mixHash spreads the hashCode bits before masking; hash &= mask wraps each probe
                // step around the table.
                int hash = StationUtils.mixHash(key.hashCode());
                while (true) {
                    // An empty slot stores the key's array position, not its pair index. If
                    // duplicates already dropped pairs, the pair moves down to writePos.
                    if (byteTable[hash &= mask] == -1) {
                        byteTable[hash] = (byte) writePos;
                        if (writeIndex < readIndex) {
                            keysAndValues[writePos] = key;
                            keysAndValues[writePos ^ 1] = value;
                        }
                        writeIndex++;
                        break;
                    }

                    // A matching key is a duplicate: the later value overwrites the earlier one in
                    // place and the pair is not counted. Pairs a,1 b,2 a,3 leave a,3,b,2 at the
                    // front with writeIndex 2.
                    if (key.equals(keysAndValues[slot = byteTable[hash] & 0xFF])) {
                        int valuePos = slot ^ 1;
                        var existingValue = keysAndValues[valuePos];
                        Objects.requireNonNull(existingValue);
                        duplicateKeyError = new DuplicateKeyError(key, value, existingValue);
                        keysAndValues[valuePos] = value;
                        break;
                    }
                    ++hash;
                }
                ++readIndex;
            }
            // All keys distinct returns the bare table; otherwise the table is wrapped with the
            // count and only the last DuplicateKeyError.
            if (writeIndex == n) {
                return byteTable;
            }
            return new Object[]{byteTable, writeIndex, duplicateKeyError};
        }
        // Same algorithm with 16-bit slots. These are read with & 0xFFFF, so positions up to 65534
        // fit and 65535 marks an empty slot.
        if (tableSize <= 32768) {
            short[] shortTable = new short[tableSize];
            Arrays.fill(shortTable, (short) -1);
            var readIndex = 0;
            int writeIndex = 0;
            while (readIndex < n) {
                var readPos = readIndex * 2 + offset;
                int writePos = writeIndex * 2 + offset;
                var key = keysAndValues[readPos];
                Objects.requireNonNull(key);
                var value = keysAndValues[readPos ^ 1];
                Objects.requireNonNull(value);
                int hash = StationUtils.mixHash(key.hashCode());
                while (true) {
                    if (shortTable[hash &= mask] == -1) {
                        shortTable[hash] = (short) writePos;
                        if (writeIndex < readIndex) {
                            keysAndValues[writePos] = key;
                            keysAndValues[writePos ^ 1] = value;
                        }
                        writeIndex++;
                        break;
                    }

                    if (key.equals(keysAndValues[slot = shortTable[hash] & 0xFFFF])) {
                        int valuePos = slot ^ 1;
                        var existingValue = keysAndValues[valuePos];
                        Objects.requireNonNull(existingValue);
                        duplicateKeyError = new DuplicateKeyError(key, value, existingValue);
                        keysAndValues[valuePos] = value;
                        break;
                    }
                    ++hash;
                }
                readIndex++;
            }
            if (writeIndex == n) {
                return shortTable;
            }
            return new Object[]{shortTable, writeIndex, duplicateKeyError};
        }
        // Larger tables use int slots, where -1 is compared directly as the empty marker.
        int[] intTable = new int[tableSize];
        Arrays.fill(intTable, -1);
        var readIndex = 0;
        int writeIndex = 0;
        while (readIndex < n) {
            var readPos = readIndex * 2 + offset;
            int writePos = writeIndex * 2 + offset;
            var key = keysAndValues[readPos];
            Objects.requireNonNull(key);
            var value = keysAndValues[readPos ^ 1];
            Objects.requireNonNull(value);
            int hash = StationUtils.mixHash(key.hashCode());
            while (true) {
                if (intTable[hash &= mask] == -1) {
                    intTable[hash] = writePos;
                    if (writeIndex < readIndex) {
                        keysAndValues[writePos] = key;
                        keysAndValues[writePos ^ 1] = value;
                    }
                    writeIndex++;
                    break;
                }

                if (key.equals(keysAndValues[slot = intTable[hash]])) {
                    int valuePos = slot ^ 1;
                    var existingValue = keysAndValues[valuePos];
                    Objects.requireNonNull(existingValue);
                    duplicateKeyError = new DuplicateKeyError(key, value, existingValue);
                    keysAndValues[valuePos] = value;
                    break;
                }
                ++hash;
            }
            readIndex++;
        }
        if (writeIndex == n) {
            return intTable;
        }
        return new Object[]{intTable, writeIndex, duplicateKeyError};
    }

    /**
     * Does no checks of its own; create performs the validation.
     */
    public RegularImmutableMap(Object keyOrTable, Object[] keysAndValues, int n) {
        this.keyOrTable = keyOrTable;
        this.entries2 = keysAndValues;
        this.size = n;
    }

    @Override
    public final ImmutableSet createKeySet() {
        // Keys are viewed from start 0 and values from start 1, both over the shared entries2
        // array and size.
        return new KeyedSetView(this, new SubArrayList(this.entries2, 0, this.size));
    }

    @Override
    public final BundleListFactory createValues() {
        return new SubArrayList(this.entries2, 1, this.size);
    }

    @Override
    public final ImmutableSet createEntrySet() {
        return new MapEntrySet(this, this.entries2, 0, this.size);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(Object key) {
        // Returns null for a missing key or a null key.
        Object value = lookup(this.keyOrTable, this.entries2, this.size, 0, key);
        return value == null ? null : value;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * A null key gives null. Size 1 compares against the only key directly, and a null table (size
     * 0) gives null. Otherwise probing runs from the mixed hash until a key matches or an empty
     * slot ends the search, which relies on the table never being full.
     */
    public static Object lookup(Object keyOrTable, Object[] keysAndValues, int n, int offset, Object key) {
        if (key == null) {
            return null;
        }
        if (n == 1) {
            Objects.requireNonNull(keysAndValues[offset]);
            if (keysAndValues[offset].equals(key)) {
                Objects.requireNonNull(keysAndValues[offset ^ 1]);
                return keysAndValues[offset ^ 1];
            }
            return null;
        }
        if (keyOrTable == null) {
            return null;
        }
        int slot;
        if (keyOrTable instanceof byte[]) {
            byte[] byteTable = (byte[]) keyOrTable;
            int mask = byteTable.length - 1;
            int hash = StationUtils.mixHash(key.hashCode());
            while (true) {
                // & 0xFF turns the -1 fill into 255, the empty marker.
                if ((slot = byteTable[hash &= mask] & 0xFF) == 255) {
                    return null;
                }
                if (key.equals(keysAndValues[slot])) {
                    return keysAndValues[slot ^ 1];
                }
                ++hash;
            }
        }
        if (keyOrTable instanceof short[]) {
            short[] shortTable = (short[]) keyOrTable;
            int mask = shortTable.length - 1;
            int hash = StationUtils.mixHash(key.hashCode());
            while (true) {
                // & 0xFFFF turns the -1 fill into 65535.
                if ((slot = shortTable[hash &= mask] & 0xFFFF) == 65535) {
                    return null;
                }
                if (key.equals(keysAndValues[slot])) {
                    return keysAndValues[slot ^ 1];
                }
                ++hash;
            }
        }
        int[] intTable = (int[]) keyOrTable;
        int mask = intTable.length - 1;
        int hash = StationUtils.mixHash(key.hashCode());
        while (true) {
            if ((slot = intTable[hash &= mask]) == -1) {
                return null;
            }
            if (key.equals(keysAndValues[slot])) {
                return keysAndValues[slot ^ 1];
            }
            ++hash;
        }
    }
}
