// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtq {
    public void zzh(Throwable p0, String p1) {
    }

    public static zzbtq zza(Context p0) {
        return null;
    }

    public void zzg(Thread p0, Throwable p1) {
    }
}
