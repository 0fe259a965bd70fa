// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzemt {
    public zzemt(zzhfu p0, zzhfu p1, zzhfc p2, zzhfu p3, zzhfu p4, zzhfu p5, zzchc p6, zzhfl p7, zzhfl p8) {
    }
}
