// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public class zzfuu {
    public static void zzd(ListenableFuture p0, String p1, zzgbp p2) {
    }

    public static void zzk(boolean p0, String p1) {
    }
}
