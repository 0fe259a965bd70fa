/*
 * Holds one zzaya instance, created at class load and shared statically.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaya;

public abstract class AdSharedState {

    public static final zzaya cachedInstance = new zzaya();
}
