// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public interface zzcxz {
    void zza(int p0);

    void zzb(zze p0);

    void zzc(int p0, String p1);

    void zzd();
}
