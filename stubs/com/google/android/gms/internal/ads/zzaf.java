// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzaf {
    /** Language. */
    public String zzd;

    /** Selection flags. */
    public int zze;

    /** Width and height (-1 when unknown). */
    public int zzr;

    public int zzs;

    /** Frame rate (-1 when unknown). */
    public float zzt;

    public int zzA;

    public int zzf;

    public int zzi;

    public String zzm;

    public int zzz;

    /** The pixel count, or -1 when the width or the height is unknown. */
    public int zza() {
        return zzr == -1 || zzs == -1 ? -1 : zzr * zzs;
    }
}
