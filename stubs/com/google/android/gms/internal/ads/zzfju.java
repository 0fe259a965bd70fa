// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class zzfju {
    public void zza(zze p0) {
    }

    public void zzg(boolean p0) {
    }

    public void zzh(Throwable p0) {
    }

    public boolean zzk() {
        return false;
    }

    public Object zzm() {
        return null;
    }
}
