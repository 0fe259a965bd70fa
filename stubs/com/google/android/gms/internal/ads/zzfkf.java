// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzfkf {
    public void zza(zzfju p0) {
    }

    public void zzc(zze p0) {
    }

    public void zzh() {
    }
}
