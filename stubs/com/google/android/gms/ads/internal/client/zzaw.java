// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzaw {
    public zzk a;

    public LocalAdDelegates d;

    public LocalAdDelegates e;

    public LocalAdDelegates f;

    public com.google.android.gms.internal.ads.zzbtq g;

    public static void a(Context p0, String p1) {
    }
}
