// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the worker
// scheduler that its internals reach through zzaW(). zzg() is the worker-thread check, which has nothing to check here.
package com.google.android.gms.measurement.internal;

public class MeasurementScheduler {
    public static final MeasurementScheduler INSTANCE = new MeasurementScheduler();

    public void zzg() {
    }
}
