/*
 * Per-track sample stream that works on one sample queue of a shared parent, chosen by trackIndex.
 * The read and skip methods first check whether the parent suppresses reads. Then they let the
 * parent prepare the track, call the queue with the parent's loadingFinished flag, and tell the
 * parent when nothing came back. zzd calls zzm on this track's queue and then asks the parent's
 * loader to act on the parent's dataType.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhd;
import com.google.android.gms.internal.ads.zzjz;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.ads.zzvx;
import com.google.android.gms.internal.ads.zzyo;

import java.io.IOException;

public final class TrackSampleStream implements zzvx {
    public final SongStats parent;
    public final int trackIndex;

    public TrackSampleStream(SongStats parent, int trackIndex) {
        this.parent = parent;
        this.trackIndex = trackIndex;
    }

    @Override
    public final int zza(zzjz zzjz, zzhd zzhd, int i) {
        SongStats owner = this.parent;
        if (owner.isReadSuppressed()) {
            // -3 is returned both when reads are suppressed and when the queue itself returns -3.
            // Only the latter calls onTrackReadEmpty.
            return -3;
        }
        int index = this.trackIndex;
        owner.prepareTrackRead(index);
        int zze = owner.sampleQueues[index].zze(zzjz, zzhd, i, owner.loadingFinished);
        if (zze == -3) {
            owner.onTrackReadEmpty(index);
        }
        return zze;
    }

    @Override
    public final int zzb(long j) {
        SongStats owner = this.parent;
        if (owner.isReadSuppressed()) {
            return 0;
        }
        int index = this.trackIndex;
        owner.prepareTrackRead(index);
        zzvw zzvw = owner.sampleQueues[index];
        int zzc = zzvw.zzc(j, owner.loadingFinished);
        // The count from zzc is passed to zzv before it is checked. A zero count calls
        // onTrackReadEmpty and returns 0, and suppressed reads also return 0 without touching the
        // queue.
        zzvw.zzv(zzc);
        if (zzc != 0) {
            return zzc;
        }
        owner.onTrackReadEmpty(index);
        return 0;
    }

    @Override
    public final void zzd() throws IOException {
        int index = this.trackIndex;
        SongStats owner = this.parent;
        owner.sampleQueues[index].zzm();
        owner.loader.zzi(zzyo.zza(owner.dataType));
    }

    @Override
    public final boolean zze() {
        SongStats owner = this.parent;
        // The check short-circuits, so the queue is not consulted while reads are suppressed.
        return !owner.isReadSuppressed() && owner.sampleQueues[this.trackIndex].zzx(owner.loadingFinished);
    }
}
