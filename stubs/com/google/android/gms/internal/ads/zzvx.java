// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzvx {
    int zza(zzjz p0, zzhd p1, int p2);

    int zzb(long p0);

    void zzd() throws IOException;

    boolean zze();
}
