/*
 * Holds one shared zzcmn instance, created when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcmn;

public abstract class AdsSingletons {
    public static final zzcmn instance = new zzcmn();
}
