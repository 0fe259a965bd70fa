/*
 * SortedSet view of a sorted map's keys, tied to a multimap. Ordering queries delegate to the map,
 * and each range view wraps the matching sub-map with the same multimap, so the views stay backed
 * by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MapKeySet implements SortedSet {
    public final MapBackedMultimap multimap;

    public SortedKeySetView(MapBackedMultimap multimap, SortedMap map) {
        super(multimap, map);
        this.multimap = multimap;
    }

    public SortedMap getSortedMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public final Comparator comparator() {
        // Null when the map uses natural ordering, per the SortedMap contract.
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException on an empty map, as last() does through lastKey.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // Bounds follow SortedMap: headSet excludes toElement, and subSet includes fromElement and
        // excludes toElement.
        SortedMap headMap = getSortedMap().headMap(toElement);
        return new SortedKeySetView(multimap, headMap);
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = getSortedMap().subMap(fromElement, toElement);
        return new SortedKeySetView(multimap, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tailMap = getSortedMap().tailMap(fromElement);
        return new SortedKeySetView(multimap, tailMap);
    }
}
