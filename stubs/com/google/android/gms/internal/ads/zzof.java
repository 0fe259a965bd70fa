// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzof {
    public static Object a(Object p0, Object p1, Object p2) {
        return null;
    }
}
