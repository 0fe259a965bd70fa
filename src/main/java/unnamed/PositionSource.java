/*
 * Adds duration, per-segment offset and segment-count queries on top of zzadi.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzadi;

public interface PositionSource extends zzadi {
    long getDurationUs();

    long getOffsetUs(long j);

    int getSegmentCount();

    long zzd();

    boolean zzh();
}
