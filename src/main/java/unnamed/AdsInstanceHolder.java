/*
 * Holds one shared zzclp instance, created once when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclp;

public abstract class AdsInstanceHolder {
    public static final zzclp INSTANCE = new zzclp();
}
