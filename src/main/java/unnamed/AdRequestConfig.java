/*
 * Plain holder of ad SDK request parts. Every field is public and mutable, and stays null until
 * something assigns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzhfc;
import com.google.android.gms.internal.ads.zzhfl;

/**
 * The values of AdRequestConfig that SlotBundle reads.
 */
public class AdRequestConfig {
    public zzchc adSizes;

    public zzhfc adUnitIds;

    public zzhfl appInfo;

    public zzhfl mediationConfig;

    public zzhfl requestConfig;

    public zzhfl signalsConfig;
}
