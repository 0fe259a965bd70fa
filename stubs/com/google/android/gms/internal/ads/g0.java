// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class g0 {
    public zzfxr z;

    public g0(zzfxr p0, boolean p1, boolean p2) {
        this.z = p0;
    }

    public void l() {
    }

    public boolean zzc(Object p0) {
        return false;
    }

    public void j(int p0, Object p1) {
    }

    public void k() {
    }

    public void m(int p0) {
    }

    public void zzq() {
    }
}
