// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzacl {
    public int zzc(int p0) {
        return 0;
    }

    public int zze() {
        return 0;
    }

    public long zzf() {
        return 0;
    }

    public void zzj() {
    }
}
