// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

public class zzce {
    public Object zzi(IObjectWrapper p0, IObjectWrapper p1) {
        return null;
    }

    public Object zzm(IObjectWrapper p0) {
        return null;
    }


    public Object zzp(IObjectWrapper p0, zzbom p1, int p2) {
        return null;
    }

    public Object zzc(IObjectWrapper p0, zzq p1, String p2, zzbom p3, int p4) {
        return null;
    }

    public Object zzf(IObjectWrapper p0, zzq p1, String p2, int p3) {
        return null;
    }

    public Object zzj(IObjectWrapper p0, IObjectWrapper p1, IObjectWrapper p2) {
        return null;
    }
}
