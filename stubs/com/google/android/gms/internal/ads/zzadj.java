// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzadj {
    public final long zzb;

    public final long zzc;

    public zzadj(long p0, long p1) {
        this.zzb = p0;
        this.zzc = p1;
    }
}
