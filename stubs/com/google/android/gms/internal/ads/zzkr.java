// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.util.Pair;

public class zzkr implements Runnable {
    public void run() {
    }

    public zzkr(Object p0, Pair p1, zztz p2, zzue p3) {
    }
}
