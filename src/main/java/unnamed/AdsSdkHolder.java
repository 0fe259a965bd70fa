/*
 * Holds one zzcqp instance, created when the class loads and shared statically.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcqp;

public abstract class AdsSdkHolder {
    public static final zzcqp instance = new zzcqp();
}
