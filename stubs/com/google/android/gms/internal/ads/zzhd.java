// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.nio.Buffer;

public class zzhd {
    public Buffer zzc;

    public Object zze;

    public zzhd(int p0, int p1) {
    }

    public void zzb() {
    }

    public boolean zzd(int p0) {
        return false;
    }
}
