/*
 * Gathers values delivered for indexed futures into one list in input order. The constructor fills
 * results with one null slot per future, j wraps the value for index i in an ObjectHolder at that
 * slot, and k unwraps every slot into an unmodifiable list passed to zzc. Once m sets results to
 * null, later j and k calls do nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.g0;
import com.google.android.gms.internal.ads.zzfxr;
import com.google.android.gms.internal.ads.zzfyh;

import java.util.Collections;
import java.util.List;

public final class ListFutureAggregate extends g0 {
    public List results;

    public ListFutureAggregate(zzfxr futures, boolean z) {
        super(futures, z, true);
        // An empty input gets the immutable empty list; the loop below then runs zero times, so no
        // add is tried on it.
        List list = futures.isEmpty() ? Collections.emptyList() : zzfyh.zza(futures.size());
        for (int i = 0; i < futures.size(); i++) {
            // Pre-filling with nulls lets set in j write any index in any order.
            list.add(null);
        }
        this.results = list;
        l();
    }

    @Override
    public final void k() {
        List list = this.results;
        if (list != null) {
            List values = zzfyh.zza(list.size());
            for (ObjectHolder objectHolder : (List<ObjectHolder>) list) {
                // A slot never filled holds no holder and yields null, just like a holder whose
                // value is null.
                values.add(objectHolder != null ? objectHolder.value : null);
            }
            zzc(Collections.unmodifiableList(values));
        }
    }

    @Override
    public final void m(int i) {
        z = null;
        this.results = null;
    }

    @Override
    public final void j(int i, Object obj) {
        List list = this.results;
        if (list != null) {
            list.set(i, new ObjectHolder(obj));
        }
    }
}
