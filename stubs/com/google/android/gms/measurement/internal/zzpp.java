// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzpp {
    public void zzap(com.google.android.gms.internal.measurement.zzcu p0, boolean p1) {
    }

    public int r() {
        return 0;
    }

    public void zzg() {
    }
}
