// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public interface zzxv {
    int zza(int p0);

    int zzb(int p0);

    int zzc();

    zzaf zzd(int p0);

    zzcd zze();
}
