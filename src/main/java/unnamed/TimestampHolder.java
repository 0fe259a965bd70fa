/*
 * Holds three fixed long values and a zzeq made with 10; UNSET is a shared instance whose three
 * values all carry the unset marker.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeq;

public final class TimestampHolder {
    // -9223372036854775807L marks each value as unset.
    public static final TimestampHolder UNSET = new TimestampHolder(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long value;
    public final long unscaledSize;
    public final long correction;
    public final zzeq pool;

    public TimestampHolder(long value, long unscaledSize, long correction) {
        this.value = value;
        this.unscaledSize = unscaledSize;
        this.correction = correction;
        pool = new zzeq(10);
    }
}
