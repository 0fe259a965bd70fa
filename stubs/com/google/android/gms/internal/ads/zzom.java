// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.media.AudioDeviceInfo;

public class zzom {
    public Object a;

    public Object g;

    public Object h;

    public void a(Object p0) {
    }

    public void zzh(AudioDeviceInfo p0) {
    }
}
