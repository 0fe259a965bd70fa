// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzet {
    public static int zza;

    public static byte[] zzf;

    public static int zzc(long[] p0, long p1, boolean p2, boolean p3) {
        return 0;
    }

    public static int zzh(int p0) {
        return 0;
    }

    /** Milliseconds to microseconds (the unset and end-of-source markers kept). */
    public static long zzr(long p0) {
        return androidx.media3.common.util.Util.msToUs(p0);
    }

    /** Microseconds to milliseconds (the unset and end-of-source markers kept). */
    public static long zzu(long p0) {
        return androidx.media3.common.util.Util.usToMs(p0);
    }
}
