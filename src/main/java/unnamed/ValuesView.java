/*
 * Shows an ArrayMap's values as a collection backed by the map: size, contains and clear go
 * straight to it, and the iterator reads valueAt by index from 0 up to the map's current size.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The live values of an ArrayMap, in index order. Removing a value removes its mapping.
 */
public final class ValuesView extends AbstractCollection {
    public final ArrayMap map;

    public ValuesView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object value) {
        return map.containsValue(value);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // index is the next position to read; canRemove allows one remove per next.
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < map.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                return map.valueAt(index++);
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                // Decrementing first removes the value next just returned and leaves index on that
                // slot, which the following next call reads again.
                map.removeAt(--index);
            }
        };
    }
}
