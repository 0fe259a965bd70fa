// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.view.Display;

public class zzaal {
    public static void a(zzaal p0, Display p1) {
    }
}
