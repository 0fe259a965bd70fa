/*
 * Holds one zzfga instance that is created once, at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfga;

public abstract class ConstantHolder {
    public static final zzfga SHARED = new zzfga();
}
