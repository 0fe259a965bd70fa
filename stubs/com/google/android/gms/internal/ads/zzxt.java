// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzxt {
    public static zzfzc i;

    public static int zzh(String p0) {
        return 0;
    }

    public void a() {
    }
}
