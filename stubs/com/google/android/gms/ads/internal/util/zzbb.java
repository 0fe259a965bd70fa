// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util;

public class zzbb {
    public static com.google.android.gms.ads.internal.client.zze zzb(Throwable p0) {
        return new com.google.android.gms.ads.internal.client.zze(0, String.valueOf(p0), "undefined", null, null);
    }
}
