// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an immutable byte string.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public class zzlh {
    public static final zzlh zzb = new zzlh(new byte[0]);

    private final byte[] bytes;

    private zzlh(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes of buffer from offset. */
    public static zzlh zzh(byte[] buffer, int offset, int length) {
        return new zzlh(Arrays.copyOfRange(buffer, offset, offset + length));
    }

    /** The byte at index, as stored (signed). */
    public byte zza(int index) {
        return bytes[index];
    }

    public int zzc() {
        return bytes.length;
    }
}
