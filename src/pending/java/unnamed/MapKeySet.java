/*
 * Presents a multimap's keys as a set view over its map of value collections. Every removal drops
 * the key's whole value collection and subtracts its size from owner.totalSize, so the shared
 * count keeps matching the values held. Size, membership, equality and hashing read the backing
 * map's key set directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The key set of a MapBackedMultimap, backed by its map of value collections. Removing a key
 * removes all its values and lowers the multimap's total size.
 */
public class MapKeySet extends AbstractSet {
    public final MapBackedMultimap owner;
    /** Maps each key to its collection of values. */
    public final Map backingMap;

    public MapKeySet(MapBackedMultimap owner, Map backingMap) {
        // getClass() throws NullPointerException on a null map before any field is set.
        backingMap.getClass();
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = backingMap.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                if (current == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The size is read before clear() empties the collection; reversed, totalSize
                // would drop by 0. A key with 3 values lowers it by 3.
                Collection values = (Collection) current.getValue();
                entries.remove();
                owner.totalSize -= values.size();
                values.clear();
                // Resetting current makes a second remove() without next() throw.
                current = null;
            }
        };
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) backingMap.remove(key);
        int count = 0;
        if (values != null) {
            count = values.size();
            values.clear();
            owner.totalSize -= count;
        }
        // A key mapped to an empty collection is still removed, but this reports false.
        return count > 0;
    }

    @Override
    public void clear() {
        // Clearing through the iterator subtracts each key's count from totalSize.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public boolean containsAll(Collection keys) {
        return backingMap.keySet().containsAll(keys);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || backingMap.keySet().equals(other);
    }

    @Override
    public int hashCode() {
        return backingMap.keySet().hashCode();
    }
}
