/*
 * Maps between time and byte position using two parallel arrays and linear interpolation, as a
 * PositionSource. getOffsetUs looks up a time and interpolates a position. zzg clamps a time to
 * the duration and interpolates with the two arrays' roles swapped.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzadg;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzet;

public final class ChunkSeekMap implements PositionSource {
    public final long[] timesUs;
    public final long[] positionsBytes;
    public final long durationUs;

    public ChunkSeekMap(long[] timesUs, long[] positionsBytes, long durationUs) {
        this.timesUs = timesUs;
        this.positionsBytes = positionsBytes;
        // When the passed duration equals -9223372036854775807L, the duration is instead derived
        // from the last positionsBytes entry through zzet.zzr.
        this.durationUs = durationUs == -9223372036854775807L ? zzet.zzr(positionsBytes[positionsBytes.length - 1]) : durationUs;
    }

    // Linear interpolation of the value paired with key between the two nearest entries.
    public static Pair interpolate(long[] keys, long[] values, long key) {
        // The index from zzet.zzc is taken as the lower entry. For example, keys {0,100}, values
        // {0,1000}, key 50 and index 0 give fraction 0.5 and value 500. At the last index the
        // stored key and value are returned as they are, and equal neighbouring keys give the
        // lower value.
        int index = zzet.zzc(keys, key, true, true);
        long lowerKey = keys[index];
        long lowerValue = values[index];
        int next = index + 1;
        if (next == keys.length) {
            return Pair.create(Long.valueOf(lowerKey), Long.valueOf(lowerValue));
        }
        long upperKey = keys[next];
        long upperValue = values[next];
        return Pair.create(Long.valueOf(key), Long.valueOf(((long) ((upperKey == lowerKey ? 0.0d : ((double) key - lowerKey) / (upperKey - lowerKey)) * (upperValue - lowerValue))) + lowerValue));
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final int getSegmentCount() {
        return -2147483647;
    }

    @Override
    public final long zzd() {
        return -1L;
    }

    @Override
    public final long getOffsetUs(long value) {
        return zzet.zzr(((Long) interpolate(this.timesUs, this.positionsBytes, value).second).longValue());
    }

    @Override
    public final zzadg zzg(long timeUs) {
        // Clamps timeUs into 0..durationUs before conversion, so negative or too-large times map
        // to the two ends.
        long clamped = zzet.zzu(Math.max(0L, Math.min(timeUs, durationUs)));
        Pair pair = interpolate(this.positionsBytes, this.timesUs, clamped);
        long first = zzet.zzr((Long) pair.first);
        long second = (Long) pair.second;
        zzadj point = new zzadj(first, second);
        return new zzadg(point, point);
    }

    @Override
    public final boolean zzh() {
        return true;
    }
}
