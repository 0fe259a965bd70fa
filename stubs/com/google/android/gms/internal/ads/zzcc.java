// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzcc {
    public zzca zzd(int p0, zzca p1, boolean p2) {
        return p1;
    }

    public zzcb zze(int p0, zzcb p1, long p2) {
        return p1;
    }
}
