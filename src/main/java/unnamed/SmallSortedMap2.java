/*
 * A sorted map that keeps up to 16 entries in an array of ComparableMapEntry ordered by key, with
 * everything beyond that in a TreeMap overflow. The array always holds the smallest keys. Lookups
 * binary-search the array first and fall back to the overflow. Insertion shifts array entries and
 * pushes the largest array entry into the overflow when the array is full. Removal from the array
 * pulls the smallest overflow entry back in. Every write first calls checkMutable, which consults
 * the immutable flag. Keys must be Comparable, since each lookup casts to it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap2 extends AbstractMap {

    public static final int MIN_INDEX = 0;
    /**
     * The number of filled array slots, from 0 to 16. Slots at or beyond it are not live entries.
     */
    public int entryCount;

    public volatile EntrySet entrySetView;

    public boolean immutable;
    public Object[] entries;
    /**
     * Starts as the shared empty map and becomes a TreeMap on the first overflow write. Its keys
     * are all larger than every array key.
     */
    public java.util.Map overflowEntries;

    {
        this.overflowEntries = Collections.emptyMap();
        // Until a TreeMap is created, the descending view is simply the same empty map.
        this.descendingOverflowView = this.overflowEntries;
    }

    public java.util.Map descendingOverflowView;


    /**
     * Returns an empty set rather than the entry set of the shared empty map when nothing has
     * overflowed.
     */
    public final Set overflowEntrySet() {
        return overflowEntries.isEmpty() ? Collections.EMPTY_SET : overflowEntries.entrySet();
    }

    public final Object putEntry(Comparable key, Object value) {
        this.checkMutable();
        int i = this.findIndex(key);
        // An existing key keeps its slot, and the old value is returned from setValue.
        if (i >= 0) {
            return ((ComparableMapEntry) this.entries[i]).setValue(value);
        } else {
            this.checkMutable();
            if (this.entries == null) {
                // The array is allocated lazily with 16 slots; clear drops it, and the next put
                // allocates it again.
                this.entries = new Object[0x10];
            }

            i = -(i + 1);
            // An insertion point of 16 means the key is larger than every entry in a full array.
            // Example: with keys 1..16 present, putting 20 gives findIndex -17, so i is 16 and the
            // entry goes straight to the overflow.
            if (i >= 0x10) {
                return this.ensureOverflowMap().put(key, value);
            } else {
                // The array is full: the last entry moves to the overflow map.
                if (this.entryCount == 0x10) {
                    ComparableMapEntry compareMapEntry = (ComparableMapEntry) this.entries[0x10 - 1];
                    this.entryCount = 0x10 - 1;
                    this.ensureOverflowMap().put(compareMapEntry.key, compareMapEntry.value);
                }

                // Shifts the slots from i onward right by one. The last slot is overwritten, which
                // is why its entry was moved to the overflow first.
                System.arraycopy(this.entries, i, this.entries, i + 1, 0x10 - i - 1);
                this.entries[i] = new ComparableMapEntry(this, key, value);
                this.entryCount++;
                return null;
            }
        }
    }

    public final ComparableMapEntry getArrayEntry(int index) {
        // Bounds are checked against entryCount rather than the array length, so unused slots are
        // never returned.
        if (index >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        } else {
            return (ComparableMapEntry) this.entries[index];
        }
    }


    @Override
    public final void clear() {
        this.checkMutable();
        if (this.entryCount != 0) {
            // Dropping the array is enough; putEntry allocates a new one on the next write.
            this.entries = null;
            this.entryCount = 0;
        }

        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }

    }


    @Override
    public final boolean containsKey(Object comparable) {
        Comparable key = (Comparable) comparable;
        int i = this.findIndex(key);
        return i >= 0 || this.overflowEntries.containsKey(key);
    }

    // Returns the index of the key in the array, or -(insertion point + 1) when it is absent.
    public final int findIndex(Comparable key) {
        int size = this.entryCount;
        int high = size - 1;
        int low = 0;
        if (high >= 0) {
            // The last array entry is compared first, so keys added in ascending order cost one
            // comparison. A larger key returns -(size + 1), which marks appending.
            int cmp = key.compareTo(((ComparableMapEntry) this.entries[high]).key);
            if (cmp > 0) {
                return -(size + 1);
            }

            if (cmp == 0) {
                return high;
            }
        }

        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((ComparableMapEntry) this.entries[mid]).key);
            if (cmp < 0) {
                high = mid - 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                low = mid + 1;
            }
        }

        // Example: keys [2, 4, 6] and key 5 leave low at 2, so -3 is returned and putEntry decodes
        // it back to insertion point 2.
        return -(low + 1);
    }

    public final Object removeArrayEntry(int index) {
        this.checkMutable();
        Object object = ((ComparableMapEntry) this.entries[index]).value;
        // Closes the gap by shifting later entries left by one.
        System.arraycopy(this.entries, index + 1, this.entries, index, this.entryCount - index - 1);
        this.entryCount = this.entryCount - 1;
        // Refills the freed last slot from the overflow, which keeps the array holding the
        // smallest keys.
        if (!this.overflowEntries.isEmpty()) {
            Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
            Object[] objects = this.entries;
            int index3 = this.entryCount;
            this.entryCount = this.entryCount + 1;
            // A TreeMap entry iterator starts at the lowest key, so the smallest overflow entry is
            // the one moved.
            java.util.Map.Entry temp = (java.util.Map.Entry) iterator.next();
            objects[index3] = new ComparableMapEntry(this, (Comparable) (temp.getKey()), temp.getValue());
            iterator.remove();
        }

        return object;
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null)
            entrySetView = new EntrySet(4, this);
        return entrySetView;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Maps of other types are compared through AbstractMap's entry-by-entry equality.
        if (!(o instanceof SmallSortedMap2)) return super.equals(o);
        SmallSortedMap2 that = (SmallSortedMap2) o;
        int size = size();
        if (size != that.size()) return false;
        int n = entryCount;
        // When the split between array and overflow differs, the full entry sets are compared
        // instead.
        if (n != that.entryCount) {
            return entrySet().equals(that.entrySet());
        }
        // Both arrays are sorted by key, so matching positions must hold equal entries.
        for (int i = 0; i < n; i++) {
            if (!getArrayEntry(i).equals(that.getArrayEntry(i))) {
                return false;
            }
        }
        if (n != size) {
            return overflowEntries.equals(that.overflowEntries);
        }
        return true;
    }

    public final SortedMap ensureOverflowMap() {
        this.checkMutable();
        // The TreeMap is created only once. If it later empties, it stays in place, and the
        // descending view follows the map that was created.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            this.overflowEntries = map;
            this.descendingOverflowView = map.descendingMap();
        }

        return (SortedMap) this.overflowEntries;
    }

    public final void checkMutable() {
        if (immutable)
            Preconditions2.throwUnsupported();
    }

    @Override
    public final Object get(Object obj) {
        Comparable key = (Comparable) obj;
        int index = findIndex(key);

        if (index >= 0) {
            ComparableMapEntry entry = (ComparableMapEntry) entries[index];
            return entry.value;
        } else {
            // A key absent from the array is looked up in the overflow; before any overflow this
            // is the empty map, which yields null.
            return overflowEntries.get(key);
        }
    }

    @Override
    public final int hashCode() {
        // Sums the hashes of the live array entries, then adds the overflow map's hash only when
        // the overflow is non-empty.
        int hash = 0;
        for (int i = 0, l = entryCount; i < l; i++)
            hash += entries[i].hashCode();
        return overflowEntries.size() > 0 ?
                hash + overflowEntries.hashCode() : hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object obj) {
        this.checkMutable();
        Comparable key = (Comparable) obj;
        int i = findIndex(key);
        // An array hit shifts the array and may pull an entry back from the overflow. Otherwise
        // the overflow is consulted only when it is non-empty.
        if (i >= 0)
            return removeArrayEntry(i);
        else return overflowEntries.isEmpty() ? null : overflowEntries.remove(key);
    }

    @Override
    public final int size() {
        // Counts array entries plus overflow entries.
        return entryCount + overflowEntries.size();

    }
}
