// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzha {
    public byte[] zza;

    public byte[] zzb;

    public Object zzc;

    public int[] zzd;

    public int[] zze;

    public Object zzf;

    public Object zzg;

    public Object zzh;
}
