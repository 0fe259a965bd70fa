// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbbw {
    public static zzbbn zzak;

    public static Object zzal;

    public static zzbbn zzeQ;

    public static zzbbn zzgJ;

    public static zzbbn zzhq;

    public static zzbbn zzjN;
    public static zzbbn zzjz;

    public static void zza(Context p0) {
    }

    public static zzbbn zzbS;
}
