// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzmb {
    public void e(zzlu p0, zzlu p1, long p2, boolean p3, android.os.Bundle p4) {
    }
}
