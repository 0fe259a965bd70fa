/*
 * Pairs a zzbvf value with a creation time read from zzu.zzB().currentTimeMillis() when the
 * constructor runs.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzbvf;

public final class AdRequestRecord {

    public final zzbvf adConfig;
    public final long createdAt;

    public AdRequestRecord(zzbvf adConfig) {
        this.adConfig = adConfig;
        this.createdAt = zzu.zzB().currentTimeMillis();
    }
}
