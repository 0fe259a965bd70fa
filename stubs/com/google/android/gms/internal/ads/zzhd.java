// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class zzhd {
    public ByteBuffer zzc;

    public long zze;

    public zzhd(int p0, int p1) {
    }

    public void zzb() {
    }

    public void zzc(int p0) {
    }

    public void zzi(int p0) {
    }

    public boolean zzd(int p0) {
        return false;
    }
}
