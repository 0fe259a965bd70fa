package unnamed;

import java.util.ConcurrentModificationException;

/**
 * The cursor over a CompactHashMap's slots that its entry, key and value iterators share: index is
 * the next slot, lastIndex the slot last returned (-1 when none), expectedModCount the map's change
 * count when made, map the map.
 */
public abstract class MapIteratorBase {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public CompactHashMap map;

    /** Throws when the map changed other than through this iterator. */
    public final void checkForComodification() {
        if (map.v != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /** Moves index past the gaps that removed entries left. */
    public final void initNext() {
        while (index < map.t && !map.present[index]) {
            index++;
        }
    }

    public final boolean hasNext() {
        return index < map.t;
    }

    public final void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.c();
        map.removeEntryAt(lastIndex);
        lastIndex = -1;
        expectedModCount = map.v;
    }
}
