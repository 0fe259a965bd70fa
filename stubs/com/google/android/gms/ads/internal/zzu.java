// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the SDK's shared services: its clock and its exception reporter.
package com.google.android.gms.ads.internal;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class zzu {
    private static final zzu reporter = new zzu();

    /** The system clock. */
    public static Clock zzB() {
        return DefaultClock.getInstance();
    }

    /** The exception reporter, which logs what it is given. */
    public static zzu zzo() {
        return reporter;
    }

    public AdSettingsStore zzi() {
        return new AdSettingsStore();
    }

    public static void zzp() {
    }

    public void zzv(Throwable error, String where) {
        Log.w("Ads", where, error);
    }

    public void zzw(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
