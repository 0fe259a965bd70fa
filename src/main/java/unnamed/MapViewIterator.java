package unnamed;

import java.util.Iterator;

/**
 * One iterator serves three views of the map: kind 0 yields entries, kind 1 yields keys, and any
 * other kind yields values.
 */
public final class MapViewIterator extends am0 implements Iterator, cj2 {
    public final int kind;

    public MapViewIterator(CompactHashMap map, int kind) {
        super();
        this.kind = kind;
        map.getClass();
        this.r = map;
        this.p = -1;
        // q records the map's v at creation. i() runs last so that it sees the fields set above.
        this.q = map.v;
        i();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                b();
                int entryIndex = this.i;
                CompactHashMap entryMap = (CompactHashMap) this.r;
                if (entryIndex < entryMap.t) {
                    this.i = entryIndex + 1;
                    // p keeps the index of the element just returned.
                    this.p = entryIndex;
                    Object entry = new MapEntry(entryMap, entryIndex);
                    i();
                    return entry;
                }
                // Reached once the cursor passes t, the map's used slot count.
                ThrowUtils.throwNoSuchElement();
                return null;
            case 1:
                b();
                int keyIndex = this.i;
                CompactHashMap keyMap = (CompactHashMap) this.r;
                if (keyIndex < keyMap.t) {
                    this.i = keyIndex + 1;
                    this.p = keyIndex;
                    Object key = keyMap.i[keyIndex];
                    i();
                    return key;
                }
                ThrowUtils.throwNoSuchElement();
                return null;
            default:
                b();
                int valueIndex = this.i;
                CompactHashMap valueMap = (CompactHashMap) this.r;
                if (valueIndex < valueMap.t) {
                    this.i = valueIndex + 1;
                    this.p = valueIndex;
                    Object[] values = valueMap.p;
                    values.getClass();
                    Object value = values[this.p];
                    i();
                    return value;
                }
                ThrowUtils.throwNoSuchElement();
                return null;
        }
    }
}
