/*
 * Holds a single zzchh instance, created once at class load.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchh;

public abstract class AdHolder {
   public static final zzchh INSTANCE = new zzchh();
}
