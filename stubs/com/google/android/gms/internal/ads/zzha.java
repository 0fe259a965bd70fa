// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzha {
    public byte[] zza;

    public byte[] zzb;

    public int zzc;

    public int[] zzd;

    public int[] zze;

    public int zzf;

    public int zzg;

    public int zzh;
}
