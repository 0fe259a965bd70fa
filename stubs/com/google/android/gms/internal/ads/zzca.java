// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzca {
    public Object zza;

    public Object zzb;

    public int zzc;

    public long zzd;

    public boolean zzf;

    public zzca zzl(Object p0, Object p1, int p2, long p3, long p4, zzb p5, boolean p6) {
        return this;
    }
}
