/*
 * Map.Entry view over one slot of a CompactMap, remembering the key and its last known index.
 * Reads and writes go straight to the map's delegate Map when delegateOrNull returns one.
 * Otherwise syncIndex first checks that the cached index still holds the key and searches again if
 * not, in case the map has changed since the index was taken.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfur;

import java.util.Map;

public final class MapEntryView extends AbstractEntry {
    public final CompactMap backing;
    public final Object key;
    public int index;

    public MapEntryView(CompactMap map, int index) {
        super(false, 1);
        this.backing = map;
        Object notFound = CompactMap.NOT_FOUND;
        // The key is read once here, so index must be a valid slot at construction.
        this.key = map.keyArray()[index];
        this.index = index;
    }

    public final void syncIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactMap map = this.backing;
        // Order matters: the -1 and size checks run before the array read and keep it in bounds;
        // zzfur.zza then compares the held key with the one stored there.
        if (i == -1 || i >= map.size() || !zzfur.zza(obj, map.keyArray()[this.index])) {
            Object notFound = CompactMap.NOT_FOUND;
            // The result may be -1, which getValue and setValue treat as the key being gone.
            this.index = map.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap map = this.backing;
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        syncIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return map.valueArray()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap map = this.backing;
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(this.key, obj);
        }
        syncIndex();
        int i = this.index;
        if (i == -1) {
            // If the key has been removed, setting a value puts it back and returns null as the
            // previous value.
            map.put(this.key, obj);
            return null;
        }
        Object previous = map.valueArray()[i];
        map.valueArray()[this.index] = obj;
        return previous;
    }
}
