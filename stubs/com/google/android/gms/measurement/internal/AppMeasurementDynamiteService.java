// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzic i;
}
