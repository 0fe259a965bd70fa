// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public interface zzug extends zzvz {
    long zza(long p0, zzlj p1);

    long zzb();

    long zzc();

    long zzd();

    long zze(long p0);

    long zzg(zzxv[] p0, boolean[] p1, zzvx[] p2, boolean[] p3, long p4);

    zzwi zzi();

    void zzj(long p0, boolean p1);

    void zzk() throws java.io.IOException;

    void zzl(zzuf p0, long p1);

    void zzm(long p0);

    boolean zzo(zzkf p0);

    boolean zzp();
}
