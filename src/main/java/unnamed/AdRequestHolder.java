/*
 * Holds one shared zzdqs instance, created when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdqs;

public abstract class AdRequestHolder {
    public static final zzdqs instance = new zzdqs();
}
