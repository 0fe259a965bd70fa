/*
 * Provides a live values view backed by a CompactHashMap. Reads, clearing and removals go straight
 * to the map, and additions are refused. Every mutating path calls ensureMutable on the map first,
 * so a read-only map fails before anything changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, CollectionMarker {
    public final CompactHashMap map;

    public MapValuesView(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        // A value cannot be added without a key.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The argument is null-checked before the unsupported-operation error is thrown.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap map = this.map;
        map.getClass();
        return new MapViewIterator(map, 2);
    }

    @Override
    public final boolean remove(Object value) {
        CompactHashMap map = this.map;
        map.ensureMutable();
        // Only the entry at the returned index is removed, so other entries with an equal value
        // stay in the map.
        int index = map.indexOf(value);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        // The inherited bulk removal walks this view's iterator after the mutability check.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
