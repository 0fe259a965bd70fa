// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzx {
    public zzic a;

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
