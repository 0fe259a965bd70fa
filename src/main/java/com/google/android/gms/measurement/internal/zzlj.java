// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import unnamed.MeasurementComponent;

public class zzlj implements MeasurementComponent {
    public ScheduledTask j;

    public zzx p;

    public void a(zzjl p0) {
    }

    public void b(String p0, String p1, Bundle p2) {
    }

    public void e(zzjl p0, long p1, boolean p2, boolean p3) {
    }

    public void zzH(String p0, String p1, long p2, Bundle p3, boolean p4, boolean p5, boolean p6, String p7) {
    }

    public void k() {
    }

    public void zzD() {
    }

    public void zzS() {
    }

    public void zzg() {
    }

    public void zzw() {
    }
}
