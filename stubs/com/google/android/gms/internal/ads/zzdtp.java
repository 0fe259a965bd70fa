// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzdtp {
    public void zzb(Object p0) {
    }

    public void zzc(Object p0) {
    }

    public void zzd(Object p0, Object p1) {
    }

    public void zze(Object p0) {
    }

    public void zzg(Object p0) {
    }
}
