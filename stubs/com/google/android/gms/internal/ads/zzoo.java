// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzoo {
    public zzoo zza(boolean p0) {
        return this;
    }

    public zzoo zzc(boolean p0) {
        return this;
    }

    public zzoq zzd() {
        return new zzoq();
    }
}
