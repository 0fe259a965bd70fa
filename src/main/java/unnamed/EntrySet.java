/*
 * Shows a small map's mappings as a mutable Set whose size, membership, add, remove and clear go
 * straight to the backing map. Kind 0 iterates ArrayMapBase slots with IndexIterator. Other kinds
 * use SortedIterator, which reads the array part through arrayCount and arrayEntry and then walks
 * the overflow set. Only the four kind-switching helpers cast to the sorted map types, so a new
 * kind needs a branch in each.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Live entry set of one of the small maps, chosen by kind: 0 ArrayMap; 1 and 6 SortedArrayMap;
 * 2 SmallSortedMap; 4 SmallSortedMap2; 5 SmallSortedMap3. The sorted maps are walked array part
 * first, then their overflow entries, in key order. Changes write through to the map.
 */
public final class EntrySet extends AbstractSet {
    public final int kind;
    public final Map map;

    public EntrySet(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        // A null from get is ambiguous, so containsKey tells a key mapped to null from an absent
        // key. An entry (k, null) matches only when k is present.
        Object value = map.get(key);
        return (value != null || map.containsKey(key)) && Objects.equals(value, entry.getValue());
    }

    /**
     * Puts the entry's mapping unless the same mapping is already there.
     */
    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // Re-adding an equal mapping returns false. A different value for an existing key replaces
        // the old one and returns true.
        if (contains(entry)) {
            return false;
        }
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        // The entry is removed only when both key and value match, so an entry with a stale value
        // leaves the map unchanged.
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        return kind == 0 ? new IndexIterator() : new SortedIterator();
    }

    public int arrayCount() {
        switch (kind) {
            case 2:
                return ((SmallSortedMap) map).entryList.size();
            case 4:
                return ((SmallSortedMap2) map).entryCount;
            case 5:
                return ((SmallSortedMap3) map).entryCount;
            // The default branch serves kinds 1 and 6, which are SortedArrayMap.
            default:
                return ((SortedArrayMap) map).entryCount;
        }
    }

    public Map.Entry arrayEntry(int index) {
        switch (kind) {
            case 2:
                return ((SmallSortedMap) map).getArrayEntry(index);
            case 4:
                return ((SmallSortedMap2) map).getArrayEntry(index);
            case 5:
                return ((SmallSortedMap3) map).getEntryAt(index);
            default:
                return ((SortedArrayMap) map).getEntry(index);
        }
    }

    public void removeArrayEntry(int index) {
        switch (kind) {
            case 2:
                ((SmallSortedMap) map).removeArrayEntry(index);
                break;
            case 4:
                ((SmallSortedMap2) map).removeArrayEntry(index);
                break;
            case 5:
                ((SmallSortedMap3) map).removeArrayEntry(index);
                break;
            default:
                ((SortedArrayMap) map).removeAt(index);
        }
    }

    public Set overflowEntries() {
        switch (kind) {
            case 2:
                return ((SmallSortedMap) map).getOverflowEntrySet();
            case 4:
                return ((SmallSortedMap2) map).overflowEntrySet();
            case 5:
                return ((SmallSortedMap3) map).getOverflowEntrySet();
            default:
                return ((SortedArrayMap) map).overflowEntrySet();
        }
    }

    /**
     * Walks the array part by index, then the overflow entries.
     */
    public final class SortedIterator implements Iterator {
        /**
         * pos is the index of the entry last returned, or -1 before the first. It keeps counting
         * past the array part, so pos >= arrayCount means the last entry came from the overflow.
         */
        public int pos = -1;
        public boolean canRemove;
        public Iterator overflow;

        /**
         * The overflow iterator is made on first use and then kept, so later calls continue the
         * same walk.
         */
        public Iterator overflow() {
            if (overflow == null) {
                overflow = overflowEntries().iterator();
            }
            return overflow;
        }

        @Override
        public boolean hasNext() {
            // overflowEntries is checked first so that an empty overflow set never gets an
            // iterator.
            return pos + 1 < arrayCount() || (!overflowEntries().isEmpty() && overflow().hasNext());
        }

        @Override
        public Object next() {
            canRemove = true;
            // Example with three array entries: the calls return indices 0, 1 and 2, then pos 3
            // fails the test and entries come from the overflow.
            if (++pos < arrayCount()) {
                return arrayEntry(pos);
            }
            return overflow().next();
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            canRemove = false;
            if (pos < arrayCount()) {
                // pos steps back after the removal, so next() reads the same index again. Removing
                // index 1 of three sets pos to 0, and the next call asks for index 1.
                removeArrayEntry(pos--);
            } else {
                overflow().remove();
            }
        }
    }

    /**
     * Walks ArrayMap by index; each entry reads and writes its slot.
     */
    public final class IndexIterator implements Iterator {
        public int index = -1;
        public boolean canRemove;

        @Override
        public boolean hasNext() {
            return index + 1 < ((ArrayMapBase) (Object) map).size;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            // slot is fixed when the entry is made, so the entry keeps reading and writing that
            // index even after the map changes.
            final int slot = ++index;
            final ArrayMapBase arrayMap = (ArrayMapBase) (Object) map;
            return new AbstractEntry(false, 0) {
                @Override
                public Object getKey() {
                    return arrayMap.keyAt(slot);
                }

                @Override
                public Object getValue() {
                    return arrayMap.valueAt(slot);
                }

                @Override
                public Object setValue(Object value) {
                    return arrayMap.setAt(slot, value);
                }
            };
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // The decrement makes the next call read the current index again.
            canRemove = false;
            ((ArrayMapBase) (Object) map).removeAt(index--);
        }
    }
}
