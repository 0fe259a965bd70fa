/*
 * Holds one process-wide zzfii instance, created when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfii;

public abstract class SharedAdHolder {
    public static final zzfii instance = new zzfii();
}
