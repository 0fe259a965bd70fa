// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzfxg {
    public static zzfxg zzj() {
        return new zzfxg();
    }

    public int zza() {
        return 0;
    }

    public zzfxg zzb(int p0, int p1) {
        return null;
    }

    public Object zzd(boolean p0, boolean p1) {
        return null;
    }

    public zzfxg zze(boolean p0, boolean p1) {
        return null;
    }
}
