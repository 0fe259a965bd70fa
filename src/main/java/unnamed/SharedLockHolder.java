/*
 * Holds one static instance created when the class initializes and shared by every caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfie;

public abstract class SharedLockHolder {
   public static final zzfie sharedLock = new zzfie();
}
