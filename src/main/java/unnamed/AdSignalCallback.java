/*
 * Routes a zzgcf callback's two outcomes to the owner's e.zza: a failure is wrapped with this
 * callback, the Throwable, requestInfo and label in a zzcnf, and a success is wrapped with
 * requestInfo in a zzcng.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzcng;
import com.google.android.gms.internal.ads.zzcni;
import com.google.android.gms.internal.ads.zzfll;
import com.google.android.gms.internal.ads.zzgcf;

public final class AdSignalCallback implements zzgcf {
    public final zzfll requestInfo;
    public final String label;
    public final zzcni owner;

    public AdSignalCallback(zzcni owner, zzfll requestInfo, String label) {
        this.requestInfo = requestInfo;
        this.label = label;
        this.owner = owner;
    }

    @Override
    public final void zza(Throwable th) {
        this.owner.e.zza(new zzcnf(this, th, this.requestInfo, this.label));
    }

    @Override
    public final void zzb(Object obj) {
        // A value that is not a String makes this cast throw ClassCastException before anything
        // reaches the owner.
        String str = (String) obj;
        this.owner.e.zza(new zzcng(this.requestInfo, str));
    }
}
