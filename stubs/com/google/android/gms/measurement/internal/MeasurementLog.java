// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the log that
// its internals write to through zzic.zzaV(). Each level hands its message on to android.util.Log under the tag "FA".
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class MeasurementLog {
    public static final MeasurementLog INSTANCE = new MeasurementLog();

    private static final String TAG = "FA";

    /** The tag that callers check Log.isLoggable against. */
    public String zzn() {
        return TAG;
    }

    public Level zzb() {
        return new Level(Log.ERROR);
    }

    public Level zzc() {
        return new Level(Log.WARN);
    }

    public Level zze() {
        return new Level(Log.WARN);
    }

    public Level zzk() {
        return new Level(Log.VERBOSE);
    }

    /** One log level: the message, followed by the values it names. */
    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }

        public void zzb(String message, Object value) {
            Log.println(priority, TAG, message + ": " + value);
        }

        public void zzc(String message, Object first, Object second) {
            Log.println(priority, TAG, message + ": " + first + ", " + second);
        }
    }
}
