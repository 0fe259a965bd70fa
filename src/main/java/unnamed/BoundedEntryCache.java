/*
 * A LinkedHashMap in insertion order whose removeEldestEntry hook, called after each insertion,
 * decides under the owner's lock whether the oldest entry goes by comparing size with owner.a.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.zzl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedEntryCache extends LinkedHashMap {
    public final zzl owner;

    public BoundedEntryCache(zzl owner) {
        this.owner = owner;
    }

    // Entries over the owner's limit are recorded in its list before being evicted.
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        boolean z;
        synchronized (this.owner) {
            z = false;
            if (size() > this.owner.a) {
                // Casts throw unless the key is a String and the value a zzk; the Pair holds the
                // key and the value's zzb.
                this.owner.f.add(new Pair((String) entry.getKey(), ((zzk) entry.getValue()).zzb));
                if (size() > this.owner.a) {
                    z = true;
                }
            }
        }
        return z;
    }
}
