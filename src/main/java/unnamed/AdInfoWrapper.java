/*
 * Pairs an arbitrary payload with the ad signals read from the source once, at construction, and
 * returns both unchanged through the provider interface.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcc;
import com.google.android.gms.internal.ads.zzud;

public final class AdInfoWrapper implements AdInfoProvider
{
   public final   Object payload;
    public   zzcc adInfo;

    public AdInfoWrapper(final Object payload, final zzud source) {
        this.payload = payload;
        this.adInfo = source.zzC();
    }

    @Override
    public final  zzcc getAdSignals() {
        return this.adInfo;
    }

    @Override
    public final   Object getAdData() {
        return this.payload;
    }
}
