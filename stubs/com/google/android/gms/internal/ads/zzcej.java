// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzcej {
    public void zzY() {
    }

    public void zzaa() {
    }

    public void destroy() {
    }

    public void zzag(String p0, zzbix p1) {
    }
}
