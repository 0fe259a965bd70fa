/*
 * Holds one shared zzddy, created once when this class is initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzddy;

public abstract class AdsSharedInstanceHolder {

    public static final zzddy instance = new zzddy();

}
