/*
 * Holds an ad configuration, a slot index and a duration in milliseconds, set once in the
 * constructor and never changed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcc;

public final class PendingAdRequest {
    public final zzcc adConfig;
    public final int slotIndex;
    public final long durationMillis;

    public PendingAdRequest(zzcc adConfig, int slotIndex, long durationMillis) {
        this.adConfig = adConfig;
        this.slotIndex = slotIndex;
        this.durationMillis = durationMillis;
    }
}
