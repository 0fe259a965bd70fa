// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zza(String p0) {
    }

    public static void zzb(String p0, Throwable p1) {
    }
}
