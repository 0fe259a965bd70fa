/*
 * Immutable holder that bundles a zzuk request, a zztn ad and an AdLoaderCallback so the three can
 * be passed around as one value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zztn;
import com.google.android.gms.internal.ads.zzuk;

public final class AdComponents {
    public final zztn ad;
    public final AdLoaderCallback adLoaderBuilder;
    public final zzuk request;
    
    public AdComponents(final zzuk request, final zztn ad, final AdLoaderCallback adLoaderBuilder) {
        this.request = request;
        this.ad = ad;
        this.adLoaderBuilder = adLoaderBuilder;
    }
}
