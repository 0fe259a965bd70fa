/*
 * A single collection view whose behavior for each operation is chosen by kind. In each branch
 * target is cast to the backing type for that kind: 0 AbstractMultimap entries, 1
 * MapBackedMultimap, 2 and 5 MapView, 3 AbstractMap values, 4 MultisetView, and other values a
 * GroupedMultimapMap. Operations a kind does not override fall through to AbstractCollection,
 * which works through iterator() and size(). The view holds only kind and target, so every read
 * and write goes straight to the backing structure. Removal for kinds 3 and 6 first tries the
 * iterator route and scans the map only when that is unsupported.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfur;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A collection view over one of several backing structures, selected by {@code kind}.
 */
public class TaggedCollectionView extends AbstractCollection {
    /**
     * Values without their own case fall to the default branch. In clear, iterator and size that
     * means kind 6 and any unlisted value are treated as a GroupedMultimapMap.
     */
    public final int kind;
    public final Object target;

    public TaggedCollectionView(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same fields as the other constructor, with the arguments in reverse order and target typed
     * as AbstractMap.
     */
    public TaggedCollectionView(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.target = abstractMap;
    }

    public final void clear() {
        // Every kind empties its whole backing structure, not just this view.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AbstractMultimap) target).clear();
                return;
            case 1:
                ((MapBackedMultimap) target).clearAll();
                return;
            case 2:
                ((MapView) target).clear();
                return;
            case 3:
                ((AbstractMap) target).clear();
                return;
            case 4:
                ((MultisetView) target).clearAll();
                return;
            case 5:
                ((MapView) target).clear();
                return;
            default:
                ((GroupedMultimapMap) target).clear();
                return;
        }
    }

    public boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // For kind 0 only Map.Entry objects can match: the key's collection is fetched
                // through asMap and checked for the value, and a key with no collection gives
                // false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    AbstractMultimap abstractMultimap = (AbstractMultimap) obj2;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Collection collection = (Collection) abstractMultimap.asMap().get(key);
                    return collection != null && collection.contains(value);
                }
                return false;
            case 1:
                return ((MapBackedMultimap) obj2).containsValue(obj);
            case 3:
                return ((AbstractMap) obj2).containsValue(obj);
            case 4:
                // Kind 4 scans every value collection of the MultisetView's map view, so the cost
                // grows with the total number of values.
                for (Collection collection : (Collection<Collection>) ((GroupedMultimapMap) ((MultisetView) obj2).getMapView()).values()) {
                    if (collection.contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 6:
                return ((GroupedMultimapMap) obj2).containsValue(obj);
            default:
                // Kinds 2 and 5 (and 6 in other methods) use AbstractCollection's linear scan over
                // iterator().
                return super.contains(obj);
        }
    }

    public boolean isEmpty() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                return ((AbstractMap) obj).isEmpty();
            case 6:
                return ((GroupedMultimapMap) obj).isEmpty();
            default:
                // These kinds answer through AbstractCollection, that is size() == 0, which routes
                // back into the size switch below.
                return super.isEmpty();
        }
    }

    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((AbstractMultimap) obj).createEntryIterator();
            case 1:
                return new MultimapEntryIterator((MapBackedMultimap) obj, 0);
            case 2:
                MapView mapView = (MapView) obj;
                Map primaryMap = mapView.getPrimaryMap();
                // Kind 2 iterates the primary map's values when one exists, and otherwise uses
                // MapKeyIterator over the MapView.
                return primaryMap != null ? primaryMap.values().iterator() : new MapKeyIterator(mapView, 2);
            case 3:
                return new MapEntryIterator(((AbstractMap) obj).entrySet().iterator(), 0);
            case 4:
                return new MultisetIterator((MultisetView) obj);
            case 5:
                MapView mapView2 = (MapView) obj;
                Map secondaryMap = mapView2.getSecondaryMap();
                // Kind 5 mirrors kind 2, but with the secondary map and MapViewIterator.
                return secondaryMap != null ? secondaryMap.values().iterator() : new MapViewIterator(mapView2, 2);
            default:
                return new MapValueIterator(((GroupedMultimapMap) obj).entrySet().iterator(), 1);
        }
    }

    public boolean remove(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0 removes a single key/value pair through removeEntry; anything that is not
                // a Map.Entry returns false with no change.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    return ((AbstractMultimap) obj2).removeEntry(entry.getKey(), entry.getValue());
                }
                return false;
            case 3:
                Map map = (AbstractMap) obj2;
                try {
                    // The iterator route is tried first. If it throws
                    // UnsupportedOperationException, the entries are scanned and only the first
                    // key whose value equals obj (null-aware) is removed. The return right after
                    // map.remove leaves the loop before the entry set is touched again.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        if (CodeUtils.equalsNullable(obj, entry2.getValue())) {
                            map.remove(entry2.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            case 6:
                GroupedMultimapMap groupedMultimapMap = (GroupedMultimapMap) obj2;
                try {
                    // Same fallback as kind 3, with zzfur.zza deciding value equality.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused2) {
                    for (Map.Entry mapEntry : (Set<Map.Entry>) groupedMultimapMap.entrySet()) {
                        if (zzfur.zza(obj, mapEntry.getValue())) {
                            groupedMultimapMap.remove(mapEntry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    public boolean removeAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                Map map = (AbstractMap) obj;
                try {
                    // A null collection throws NullPointerException here, before anything is
                    // removed.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Keys are collected first and removed afterwards through keySet, so the map
                    // is never changed while its entry set is being walked. {a=1, b=2, c=1} with
                    // [1] removes a and c, leaving {b=2}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(hashSet);
                }
            case 6:
                GroupedMultimapMap groupedMultimapMap = (GroupedMultimapMap) obj;
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    // throw null raises a NullPointerException, which the
                    // UnsupportedOperationException handler does not catch, so it reaches the
                    // caller.
                    throw null;
                } catch (UnsupportedOperationException unused2) {
                    HashSet hashSet2 = new HashSet();
                    for (Map.Entry mapEntry : (Set<Map.Entry>) groupedMultimapMap.entrySet()) {
                        if (collection.contains(mapEntry.getValue())) {
                            hashSet2.add(mapEntry.getKey());
                        }
                    }
                    return groupedMultimapMap.keySet().removeAll(hashSet2);
                }
            default:
                return super.removeAll(collection);
        }
    }

    public boolean retainAll(Collection collection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                Map map = (AbstractMap) obj;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // The fallback keeps only keys whose values are in the collection: {a=1, b=2}
                    // retained against [1] leaves {a=1}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(hashSet);
                }
            case 6:
                GroupedMultimapMap groupedMultimapMap = (GroupedMultimapMap) obj;
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused2) {
                    HashSet hashSet2 = new HashSet();
                    for (Map.Entry mapEntry : (Set<Map.Entry>) groupedMultimapMap.entrySet()) {
                        if (collection.contains(mapEntry.getValue())) {
                            hashSet2.add(mapEntry.getKey());
                        }
                    }
                    return groupedMultimapMap.keySet().retainAll(hashSet2);
                }
            default:
                return super.retainAll(collection);
        }
    }

    public final int size() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((AbstractMultimap) obj).size();
            case 1:
                // Kind 1 reads the stored totalSize field instead of counting.
                return ((MapBackedMultimap) obj).totalSize;
            case 2:
                return ((MapView) obj).size();
            case 3:
                return ((AbstractMap) obj).size();
            case 4:
                // Kind 4 reports the MultisetView's count field.
                return ((MultisetView) obj).count;
            case 5:
                return ((MapView) obj).size();
            default:
                // The default kind reports the size of the GroupedMultimapMap's inner map field.
                return ((GroupedMultimapMap) obj).map.size();
        }
    }
}
