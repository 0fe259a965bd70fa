/*
 * Holds one zzclr instance, created once at class initialization and shared.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclr;

public abstract class SharedInstanceHolder2 {
    public static final zzclr instance = new zzclr();
}
