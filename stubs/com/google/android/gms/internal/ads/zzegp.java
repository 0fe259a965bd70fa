// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzegp {
    public void zzh(com.google.android.gms.ads.internal.client.zze p0) {
    }

    public void zzi(int p0, String p1) {
    }

    public void zzo() {
    }

}
