// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public final String zzb;
    public final String zzc;

    public zze(int p0, String p1, String p2, Object p3, Object p4) {
        this.zza = p0;
        this.zzb = p1;
        this.zzc = p2;
    }
}
