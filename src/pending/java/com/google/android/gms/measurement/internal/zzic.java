// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzic {
    public void a(int p0, Throwable p1, byte[] p2) {
    }

    /** The measurement log. */
    public MeasurementLog zzaV() {
        return MeasurementLog.INSTANCE;
    }

    public Object zzaW() {
        return null;
    }

    public Object zzd() {
        return null;
    }

    public zzlj zzj() {
        return null;
    }

    public zzpp zzk() {
        return null;
    }
}
