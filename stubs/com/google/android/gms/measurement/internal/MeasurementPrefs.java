// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the stored
// values that zzic.zzd() hands out (v: the cached install referrer, w: the time it was cached), each kept in memory.
package com.google.android.gms.measurement.internal;

public class MeasurementPrefs {
    public final StringPref v = new StringPref();
    public final LongPref w = new LongPref();

    public static class StringPref {
        private String value;

        public String zza() {
            return value;
        }

        public void zzb(String p0) {
            value = p0;
        }
    }

    public static class LongPref {
        private long value;

        public long zza() {
            return value;
        }

        public void zzb(long p0) {
            value = p0;
        }
    }
}
