/*
 * Map keyed by Comparable. The invariant is that every list key is smaller than every overflow
 * key, so lookups binary-search the list and fall back to the overflow map only on a miss.
 * Inserting into a full list pushes its largest entry into overflow, and removing from the list
 * pulls the smallest overflow entry back. create starts with shared empty collections that are
 * replaced on the first write. When isImmutable is set, every mutator throws through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to 16 entries in a sorted array list and the rest in an overflow TreeMap.
 */
public final class SmallSortedMap extends AbstractMap {
    public static final int INITIAL_INDEX = 0;
    public List entryList;
    public Map overflowEntries;
    public boolean isImmutable;
    /**
     * Built on first call to entrySet and reused afterwards.
     */
    public volatile EntrySet entrySetView;
    /**
     * Descending view of the same TreeMap as overflowEntries; the two are replaced together.
     */
    public Map descendingOverflow;

    /**
     * Needed because a plain new SmallSortedMap() leaves the collections null.
     */
    public static SmallSortedMap create() {
        SmallSortedMap smallSortedMap = new SmallSortedMap();
        smallSortedMap.entryList = Collections.emptyList();
        smallSortedMap.overflowEntries = Collections.<Comparable, Object>emptyMap();
        smallSortedMap.descendingOverflow = Collections.<Comparable, Object>emptyMap();
        return smallSortedMap;
    }

    // Returns the index of the key in entryList, or -(insertion point + 1) if it is absent.
    public final int binarySearch(Comparable comparable) {
        int i = 0;
        int j = this.entryList.size() - 1;
        int k = j;
        if (j >= 0) {
            // The last key is checked first, so ascending inserts finish after one comparison.
            // Example: keys [2,5,9]; searching 12 gives -4 (insertion point 3), and searching 9
            // gives 2. An empty list skips both checks and returns -1.
            int c = comparable.compareTo(((ComparableMapEntry) this.entryList.get(k)).key);
            if (c > 0) {
                return -(k + 2); // greater than the last key: insertion point is the list size
            } else if (c == 0) {
                return k;
            }
        }
        // Example: keys [2,5,9], search 6: k=1 (5<6) sets i=2; k=2 (9>6) sets j=1; the loop ends
        // and returns -3, insertion point 2.
        while (i <= j) {
            k = (i + j) / 2; // binary search
            int l = comparable.compareTo(((ComparableMapEntry) this.entryList.get(k)).key);
            if (l < 0) {
                j = k - 1;
            } else if (l > 0) {
                i = k + 1;
            } else {
                return k;
            }
        }
        return -(i + 1);
    }

    public final void checkMutable() {
        if (!this.isImmutable) {
            return;
        }
        Preconditions2.throwUnsupported();
    }

    public final Map.Entry getArrayEntry(int index) {
        return (Map.Entry) this.entryList.get(index);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable k = (Comparable) key;
        // The overflow map is consulted only when the list misses.
        return (binarySearch(k) >= 0 || this.overflowEntries.containsKey(k));
    }

    public final Set getOverflowEntrySet() {
        return this.overflowEntries.isEmpty() ? Collections.emptySet() : this.overflowEntries.entrySet();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // A TreeMap replaces the overflow only while it is still the empty map from create; the
        // descending view is rebuilt at the same moment so both refer to one map.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap<>();
            this.overflowEntries = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySet(2, this);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Other Map types fall back to AbstractMap's entry-by-entry comparison.
        if (!(object instanceof SmallSortedMap)) {
            return super.equals(object);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) object;
        int i = size();
        if (i != smallSortedMap.size()) {
            return false;
        }
        // When sizes match but the list/overflow split differs, whole entry sets are compared.
        // Otherwise both lists are sorted, so comparing them position by position is enough.
        int j = this.entryList.size();
        if (j != smallSortedMap.entryList.size()) {
            Set set1 = (Set) entrySet();
            Set set2 = (Set) smallSortedMap.entrySet();
            return set1.equals(set2);
        }
        for (int b = 0; b < j; b++) {
            if (!getArrayEntry(b).equals(smallSortedMap.getArrayEntry(b))) {
                return false;
            }
        }
        // Overflow maps are compared only if entries exist beyond the list.
        if (j != i) {
            return this.overflowEntries.equals(smallSortedMap.overflowEntries);
        }
        return true;
    }

    // Returns the previous value associated with the key, or null.
    public final Object putEntry(Comparable comparable, Object value) {
        checkMutable();
        int i = binarySearch(comparable);
        if (i >= 0) {
            return ((ComparableMapEntry) this.entryList.get(i)).setValue(value);
        }
        checkMutable();
        // The first real insert swaps the empty list from create for an ArrayList of capacity 16.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(16);
        }
        i = -(i + 1); // insertion point
        // An insertion point of 16 or more means the list is full and the key exceeds every list
        // key, so it goes straight to overflow and the ordering invariant holds.
        if (i >= 16) {
            return getOverflowMap().put(comparable, value);
        }
        // A full list whose new key belongs inside first evicts its largest entry to overflow.
        // Example: keys 10..160 in steps of 10, put 15: 160 moves to overflow and 15 lands at
        // index 1.
        if (this.entryList.size() == 16) {
            ComparableMapEntry arrayEntry = (ComparableMapEntry) this.entryList.remove(15);
            getOverflowMap().put(arrayEntry.key, arrayEntry.value);
        }
        this.entryList.add(i, new ComparableMapEntry(this, comparable, value));
        return null;
    }

    @Override
    public final Object get(Object key) {
        Comparable k = (Comparable) key;
        int i = binarySearch(k);
        if (i >= 0) {
            return ((ComparableMapEntry) this.entryList.get(i)).value;
        }
        return this.overflowEntries.get(k);
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object object = ((ComparableMapEntry) this.entryList.remove(i)).value;
        if (!this.overflowEntries.isEmpty()) {
            Iterator iterator = getOverflowMap().entrySet().iterator();
            // The TreeMap's first entry has the smallest overflow key, which is still larger than
            // every list key, so appending it at the end keeps the list sorted.
            Map.Entry entry = (Map.Entry) iterator.next();
            this.entryList.add(new ComparableMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return object;
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, which is the same total Map.hashCode gives, so it stays
        // consistent with the overflow map's share.
        int i = 0;
        int j = this.entryList.size();
        for (int b = 0; b < j; b++) {
            i += ((ComparableMapEntry) this.entryList.get(b)).hashCode();
        }
        if (this.overflowEntries.size() > 0) {
            return i + this.overflowEntries.hashCode();
        }
        return i;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Keys that aren't Comparable fail here with ClassCastException, as in get, containsKey
        // and remove.
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable k = (Comparable) key;
        int i = binarySearch(k);
        if (i >= 0) {
            return removeArrayEntry(i);
        } else {
            if (this.overflowEntries.isEmpty()) {
                return null;
            }
            return this.overflowEntries.remove(k);
        }
    }

    @Override
    public final int size() {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
