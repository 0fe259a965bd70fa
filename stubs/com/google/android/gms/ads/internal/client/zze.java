// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

public class zze {
    public Object zza;

    public zze(int p0, String p1, String p2, Object p3, Object p4) {
    }
}
