/*
 * Holds two arrays of equal length, timesUs and offsets, along with a fixed duration, data size
 * and segment count. An index found in one array is used to read the other, so the arrays must
 * stay the same length. getOffsetUs searches offsets with zzet.zzc and returns the timesUs entry
 * at that index. zzg searches timesUs and builds zzadj points from that entry and, when needed,
 * from the next one. zzh always returns true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadg;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzet;

public final class ChunkSeekMap2 implements PositionSource {
    public final long[] offsets;
    public final long durationUs;
    public final long dataSize;
    public final int segments;
    public final long[] timesUs;

    public ChunkSeekMap2(long[] timesUs, long[] offsets, long durationUs, long dataSize, int segments) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        this.segments = segments;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final int getSegmentCount() {
        return this.segments;
    }

    @Override
    public final long zzd() {
        return this.dataSize;
    }

    @Override
    public final long getOffsetUs(long j) {
        return this.timesUs[zzet.zzc(this.offsets, j, true, true)];
    }

    @Override
    public final zzadg zzg(long j) {
        long[] jArr = this.timesUs;
        int zzc = zzet.zzc(jArr, j, true, true);
        long j2 = jArr[zzc];
        long[] jArr2 = this.offsets;
        zzadj zzadj = new zzadj(j2, jArr2[zzc]);
        // One point is used for both sides when its zzb already reaches j or when no later entry
        // exists. The last-index test keeps i inside the arrays.
        if (zzadj.zzb >= j || zzc == jArr.length - 1) {
            return new zzadg(zzadj, zzadj);
        }
        int i = zzc + 1;
        return new zzadg(zzadj, new zzadj(jArr[i], jArr2[i]));
    }

    @Override
    public final boolean zzh() {
        return true;
    }
}
