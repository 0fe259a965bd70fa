// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the client
// of the measurement service that zzic.zzt() hands out, with only the members this app calls.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

public class MeasurementServiceClient {
    public void zzD(zzcu p0) {
    }
}
