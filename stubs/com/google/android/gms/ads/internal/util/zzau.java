// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau {
    public zzau(Context p0, String p1) {
    }

    public void zzm(MotionEvent p0) {
    }

    public void zzn(String p0) {
    }

    public void zzo(String p0) {
    }
}
