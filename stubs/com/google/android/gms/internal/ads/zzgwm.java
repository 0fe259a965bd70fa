// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzgwm {
    public static Object zzb;

    public static Object zzv(byte[] p0, int p1, int p2) {
        return null;
    }
}
