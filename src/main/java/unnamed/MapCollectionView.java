/*
 * Presents a CompactHashMap as a live collection in one of two modes chosen by kind: 0 views its
 * entries, any other value views its keys. Reads and removals go straight to the map, so changes
 * through the view show in the map and map changes show in the view; adding is never supported.
 * Entry lookups find the key's slot with findKey and compare the value stored at that index in the
 * map's value array p. Removals check the map's mutability before touching it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends ViewBase {
    /**
     * 0 for the entry view, anything else for the key view; in both modes the size equals the
     * map's size.
     */
    public final int kind;
    public final CompactHashMap map;

    public MapCollectionView(CompactHashMap compactHashMap, int i) {
        super(0);
        this.kind = i;
        this.map = compactHashMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                // The entry cast runs first, so a non-entry argument throws ClassCastException and
                // null throws NullPointerException rather than UnsupportedOperationException.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.kind;
        // A null collection fails with NullPointerException before the unsupported error.
        collection.getClass();
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    compactHashMap.getClass();
                    // An entry matches only when its key is present and the value at that key's
                    // slot equals the entry's value, so for a map holding a→1 the entry a→2 is not
                    // contained.
                    int g = compactHashMap.findKey(entry.getKey());
                    if (g >= 0) {
                        Object[] objArr = compactHashMap.p;
                        objArr.getClass();
                        if (PlaybackUtils.objectsEqual(objArr[g], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                // In the key view, membership is key presence alone.
                return compactHashMap.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                compactHashMap.getClass();
                return new MapViewIterator(compactHashMap, 0);
            default:
                compactHashMap.getClass();
                return new MapViewIterator(compactHashMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                compactHashMap.getClass();
                // Mutability is checked before the lookup, so the check applies even when nothing
                // would be removed.
                compactHashMap.checkIsMutable();
                int g = compactHashMap.findKey(entry.getKey());
                if (g >= 0) {
                    Object[] objArr = compactHashMap.p;
                    objArr.getClass();
                    if (PlaybackUtils.objectsEqual(objArr[g], entry.getValue())) {
                        // Removal happens only on an exact key and value match; a matching key
                        // with another value leaves the map unchanged and returns false.
                        compactHashMap.removeEntryAt(g);
                        return true;
                    }
                }
                return false;
            default:
                compactHashMap.checkIsMutable();
                int g2 = compactHashMap.findKey(obj);
                if (g2 < 0) {
                    return false;
                }
                compactHashMap.removeEntryAt(g2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                compactHashMap.checkIsMutable();
                // Mutability is checked once up front, then the inherited bulk removal does the
                // work through this view.
                return super.removeAll(collection);
            default:
                compactHashMap.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                compactHashMap.checkIsMutable();
                return super.retainAll(collection);
            default:
                compactHashMap.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
