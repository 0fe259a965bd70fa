/*
 * Relays media-source load callbacks to a dispatcher after mapping each event's period id into the
 * holder's own id space. Each of the five callbacks first calls resolveMediaPeriod. If that gives
 * a pair, the callback wraps this relay, the pair and the event data in a task and hands it to the
 * dispatcher's handler through zzh. Events whose period id matches no pending item are dropped
 * without posting anything.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzkn;
import com.google.android.gms.internal.ads.zzko;
import com.google.android.gms.internal.ads.zzkp;
import com.google.android.gms.internal.ads.zzkq;
import com.google.android.gms.internal.ads.zzkr;
import com.google.android.gms.internal.ads.zzre;
import com.google.android.gms.internal.ads.zztz;
import com.google.android.gms.internal.ads.zzue;
import com.google.android.gms.internal.ads.zzui;
import com.google.android.gms.internal.ads.zzus;

import java.io.IOException;

public final class MediaSourceEventRelay implements zzus, zzre {
    public final EventDispatcher dispatcher;
    public final MediaSourceHolder timeline;

    public MediaSourceEventRelay(EventDispatcher eventDispatcher, MediaSourceHolder mediaSourceHolder) {
        this.dispatcher = eventDispatcher;
        this.timeline = mediaSourceHolder;
    }

    /**
     * Returns the pair (holder count, mapped id), or null when a non-null id has no pending item
     * with the same zzd. A null id is not an error: it gives (count, null).
     */
    public final Pair resolveMediaPeriod(zzui periodId) {
        zzui mappedPeriodId = null;
        if (periodId != null) {
            MediaSourceHolder mediaSourceHolder = this.timeline;
            int i2 = 0;
            // The first pending item whose zzd matches wins, and the scan stops there. Later
            // duplicates are never consulted.
            while (i2 < mediaSourceHolder.pendingItems.size()) {
                if (((zzui) mediaSourceHolder.pendingItems.get(i2)).zzd != periodId.zzd) {
                    i2++;
                } else {
                    Object obj = periodId.zza;
                    // The new id is asked of periodId with the key Pair(lock, original zza), so
                    // ids from different holders stay apart even when their zza values are equal.
                    mappedPeriodId = periodId.zza(Pair.create(mediaSourceHolder.lock, obj));
                    break;
                }
            }
            if (mappedPeriodId == null) {
                return null;
            }
        }
        // count is read at return time, not when the loop started.
        return Pair.create(this.timeline.count, mappedPeriodId);
    }

    @Override
    public final void zzae(int i, zzui periodId, zzue loadData) {
        Pair pair = resolveMediaPeriod(periodId);
        if (pair != null) {
            this.dispatcher.handler.zzh(new zzkq(this, pair, loadData));
        }
    }

    @Override
    public final void zzaf(int i, zzui periodId, zztz loadEvent, zzue loadData) {
        Pair pair = resolveMediaPeriod(periodId);
        if (pair != null) {
            this.dispatcher.handler.zzh(new zzko(this, pair, loadEvent, loadData));
        }
    }

    @Override
    public final void zzag(int i, zzui periodId, zztz loadEvent, zzue loadData) {
        Pair pair = resolveMediaPeriod(periodId);
        if (pair != null) {
            this.dispatcher.handler.zzh(new zzkr(this, pair, loadEvent, loadData));
        }
    }

    @Override
    public final void zzah(int i, zzui periodId, zztz loadEvent, zzue loadData, IOException error, boolean wasCanceled) {
        Pair pair = resolveMediaPeriod(periodId);
        if (pair != null) {
            // The error and the canceled flag travel unchanged into the task along with the mapped
            // pair.
            this.dispatcher.handler.zzh(new zzkn(this, pair, loadEvent, loadData, error, wasCanceled));
        }
    }

    @Override
    public final void zzai(int i, zzui periodId, zztz loadEvent, zzue loadData) {
        Pair pair = resolveMediaPeriod(periodId);
        if (pair != null) {
            this.dispatcher.handler.zzh(new zzkp(this, pair, loadEvent, loadData));
        }
    }
}
