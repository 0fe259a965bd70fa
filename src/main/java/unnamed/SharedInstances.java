/*
 * Holds one zzcpc instance, created when the class loads and shared by every caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcpc;

public abstract class SharedInstances {
    public static final zzcpc sharedInstance = new zzcpc();
}
