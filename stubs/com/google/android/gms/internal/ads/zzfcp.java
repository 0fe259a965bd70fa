// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzfcp {
    public zzfcp(zzhfu p0, zzhfl p1, zzhfc p2, zzhfu p3, zzhfu p4, zzffi p5) {
    }
}
