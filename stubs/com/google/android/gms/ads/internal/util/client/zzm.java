// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util.client;

public class zzm {
    public static void zzg(String p0) {
    }

    public static void zzh(String p0, Object p1) {
    }

    public static void zze(String p0) {
    }

    public static void zzj(String p0) {
    }
}
