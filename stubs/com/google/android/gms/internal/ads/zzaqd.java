// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzaqd {
    public static int a(Object p0) throws java.io.IOException {
        return 0;
    }

    public static long b(Object p0) throws java.io.IOException {
        return 0;
    }

    public static String c(Object p0) throws java.io.IOException {
        return null;
    }
}
