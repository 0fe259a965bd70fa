// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzet {
    /** The device's API level. */
    public static int zza = android.os.Build.VERSION.SDK_INT;

    /** An empty byte array. */
    public static byte[] zzf = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    /** The index of the greatest entry at most (or, not inclusive, below) the value in the sorted array. */
    public static int zzc(long[] p0, long p1, boolean p2, boolean p3) {
        return androidx.media3.common.util.Util.binarySearchFloor(p0, p1, p2, p3);
    }

    /** The output channel mask for a channel count, or 0 where none fits. */
    public static int zzh(int p0) {
        return androidx.media3.common.util.Util.getAudioTrackChannelConfig(p0);
    }

    public static boolean zzG(Object p0, Object p1) {
        return java.util.Objects.equals(p0, p1);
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
