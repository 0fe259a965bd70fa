// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzadg {
    public final zzadj zza;

    public final zzadj zzb;

    public zzadg(zzadj p0, zzadj p1) {
        this.zza = p0;
        this.zzb = p1;
    }
}
