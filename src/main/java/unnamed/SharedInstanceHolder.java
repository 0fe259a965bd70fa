/*
 * Holds a single zzcqr instance, created when this class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcqr;

public abstract class SharedInstanceHolder {
    public static final zzcqr instance = new zzcqr();
}
