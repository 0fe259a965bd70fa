// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class zzpg {
    public void S(zzr p0) {
    }

    public void W(zzr p0) {
    }

    public void Y() {
    }

    public void Z(zzr p0) {
    }

    public void a0(zzr p0) {
    }

    public void w() {
    }

    public MeasurementScheduler zzaW() {
        return MeasurementScheduler.INSTANCE;
    }

    public com.google.android.gms.common.util.Clock zzaZ() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }

    /** The measurement log. */
    public MeasurementLog zzaV() {
        return MeasurementLog.INSTANCE;
    }
}
