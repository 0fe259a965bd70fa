// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import java.io.IOException;
import java.util.Map;

public interface zzfs {
    int zza(byte[] p0, int p1, int p2) throws IOException;

    long zzb(zzfy p0);

    Uri zzc();

    void zzd();

    Map zze();

    void zzf(zzgu p0);
}
