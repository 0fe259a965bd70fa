/*
 * A navigable key set view over a sorted map belonging to a multimap. Each range or descending
 * operation asks the backing NavigableMap for the matching view and wraps it in a new instance
 * with the same parent, so all these views read the same entries. ceiling, floor, higher and lower
 * go straight to the map's key lookups. The two poll methods remove the key through an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySetView extends SortedKeySetView implements NavigableSet {
    public final MapBackedMultimap parent;

    public NavigableKeySetView(MapBackedMultimap multimap, NavigableMap sortedMap) {
        super(multimap, sortedMap);
        this.parent = multimap;
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap sortedMap = getSortedMap().descendingMap();
        return new NavigableKeySetView(parent, sortedMap);
    }

    @Override
    public final NavigableMap getSortedMap() {
        // Reads the superclass's backingMap as a NavigableMap. The only constructor passes a
        // NavigableMap to super.
        return (NavigableMap) (SortedMap) backingMap;
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet headSet(Object to, boolean inclusive) {
        NavigableMap sortedMap = getSortedMap().headMap(to, inclusive);
        return new NavigableKeySetView(parent, sortedMap);
    }

    @Override
    public final SortedSet headSet(Object to) {
        // The one-argument forms follow the SortedSet defaults. headSet excludes to; subSet
        // includes fromElement and excludes toElement; tailSet includes from. For example, keys 1,
        // 3 and 5 give subSet(1, 5) = {1, 3}.
        return headSet(to, false);
    }

    @Override
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        NavigableMap sortedMap = getSortedMap().subMap(fromElement, fromInclusive, toElement, toInclusive);
        return new NavigableKeySetView(parent, sortedMap);
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public final NavigableSet tailSet(Object from, boolean inclusive) {
        NavigableMap sortedMap = getSortedMap().tailMap(from, inclusive);
        return new NavigableKeySetView(parent, sortedMap);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return tailSet(fromElement, true);
    }

    @Override
    public final Object ceiling(Object e) {
        return getSortedMap().ceilingKey(e);
    }

    @Override
    public final Object floor(Object e) {
        return getSortedMap().floorKey(e);
    }

    @Override
    public final Object higher(Object e) {
        return getSortedMap().higherKey(e);
    }

    @Override
    public final Object lower(Object e) {
        return getSortedMap().lowerKey(e);
    }

    @Override
    public final Object pollFirst() {
        // Takes the smallest key through the view's own iterator and removes it there. An empty
        // view yields null rather than throwing.
        KeySetIterator iterator = (KeySetIterator) iterator();
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            iterator.remove();
            return obj;
        }
        return null;
    }

    @Override
    public final Object pollLast() {
        // Works like pollFirst but on the descending view, so the largest key is taken.
        Iterator iterator = descendingIterator();
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            iterator.remove();
            return obj;
        }
        return null;
    }
}
