// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;

public class zzpg {
    /** The packages waiting for a trigger URI notification. */
    public final ArrayDeque<String> q = new ArrayDeque<>();

    /** When the last trigger URI notification was sent, in elapsedRealtime terms. */
    public long I;

    public Context context;

    public static void M(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    public void B() {
    }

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

    public Context zzaY() {
        return context;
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
