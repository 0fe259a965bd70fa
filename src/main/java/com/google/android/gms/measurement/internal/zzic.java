// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzic {
    public void a(int p0, Throwable p1, byte[] p2) {
    }

    /** The measurement log. */
    public MeasurementLog zzaV() {
        return MeasurementLog.INSTANCE;
    }

    public MeasurementScheduler zzaW() {
        return MeasurementScheduler.INSTANCE;
    }

    private final MeasurementPrefs prefs = new MeasurementPrefs();

    public MeasurementPrefs zzd() {
        return prefs;
    }

    public boolean zzA() {
        return false;
    }

    public MeasurementServiceClient zzt() {
        return new MeasurementServiceClient();
    }

    public zzlj zzj() {
        return null;
    }

    public zzpp zzk() {
        return null;
    }
}
