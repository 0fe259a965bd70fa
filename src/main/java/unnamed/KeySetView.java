/*
 * A key set view backed by an ArrayMap: size, lookup, removal and clearing go straight to the map,
 * so changes show both ways, and its iterator walks the map's indices from 0 up to the map's
 * current size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Live key set of an ArrayMap, in index order. Removing a key removes its mapping.
 */
public final class KeySetView extends AbstractSet {
    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            public int index;
            public boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < map.size;
            }

            @Override
            public Object next() {
                canRemove = true;
                return map.keyAt(index++);
            }

            @Override
            public void remove() {
                // Only one removal is allowed after each call to next.
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                // removeAt shifts later keys down one slot, so stepping index back keeps the next
                // key in place; after next returns the key at 2, removeAt(2) runs and index is 2
                // again.
                map.removeAt(--index);
            }
        };
    }
}
