// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzaco {
    public static boolean zzc(zzacl p0, byte[] p1, int p2, int p3, boolean p4) {
        return false;
    }

    public static boolean zzd(zzacl p0, byte[] p1, int p2, int p3) {
        return false;
    }

    public static boolean zze(zzacl p0, int p1) {
        return false;
    }
}
