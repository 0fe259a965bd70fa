/*
 * Walks a CompactHashMap by index and returns something different for each position depending on
 * kind: a MapEntry for kind 0, the key from the map's i array for kind 1, or the value from its p
 * array for any other kind. Each next call first runs checkForComodification. It then accepts
 * index only while it is below the map's t, records that position in lastIndex, builds the result
 * and lets initNext pick the following index, so the three branches differ only in what they
 * build.
 */
package unnamed;

import java.util.Iterator;

public final class MapViewIterator extends MapIteratorBase implements Iterator, KMappedMarker {
    public final int kind;

    public MapViewIterator(CompactHashMap map, int kind) {
        super();
        this.kind = kind;
        map.getClass();
        this.map = map;
        // A lastIndex of -1 means next has not returned anything yet.
        this.lastIndex = -1;
        // expectedModCount records the map's v at creation. initNext() runs last so that it sees the
        // fields set above.
        this.expectedModCount = map.v;
        initNext();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                checkForComodification();
                int entryIndex = this.index;
                CompactHashMap entryMap = this.map;
                if (entryIndex < entryMap.t) {
                    this.index = entryIndex + 1;
                    // lastIndex keeps the index of the element just returned.
                    this.lastIndex = entryIndex;
                    // The MapEntry captures entryIndex before initNext moves index on, so it
                    // refers to the slot just handed out.
                    Object entry = new MapEntry(entryMap, entryIndex);
                    initNext();
                    return entry;
                }
                // This is reached when index is no longer below t, for example on a further next
                // call after the last element.
                ThrowUtils.throwNoSuchElement();
                return null;
            case 1:
                checkForComodification();
                int keyIndex = this.index;
                CompactHashMap keyMap = this.map;
                if (keyIndex < keyMap.t) {
                    this.index = keyIndex + 1;
                    this.lastIndex = keyIndex;
                    Object key = keyMap.i[keyIndex];
                    initNext();
                    return key;
                }
                ThrowUtils.throwNoSuchElement();
                return null;
            default:
                checkForComodification();
                int valueIndex = this.index;
                CompactHashMap valueMap = this.map;
                if (valueIndex < valueMap.t) {
                    this.index = valueIndex + 1;
                    this.lastIndex = valueIndex;
                    Object[] values = valueMap.p;
                    values.getClass();
                    // Reading through lastIndex, which was just set to valueIndex, gives the same
                    // slot that the bounds check accepted.
                    Object value = values[this.lastIndex];
                    initNext();
                    return value;
                }
                ThrowUtils.throwNoSuchElement();
                return null;
        }
    }
}
