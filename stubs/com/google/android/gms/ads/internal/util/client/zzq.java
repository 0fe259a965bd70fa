// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util.client;

public class zzq {
    public static Object zzb(android.content.Context p0, String p1, zzo p2) throws zzp {
        return null;
    }
}
