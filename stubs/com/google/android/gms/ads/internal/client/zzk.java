// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbom;

public class zzk {
    public Object zza(Context p0, zzq p1, String p2, zzbom p3, int p4) {
        return null;
    }
}
