// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** The ads SDK's immutable byte string: the empty one, a copy of a range, its size and its bytes. */
public class zzgwm {
    public static final zzgwm zzb = new zzgwm(new byte[0]);

    private final byte[] bytes;

    private zzgwm(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzgwm zzv(byte[] p0, int p1, int p2) {
        return new zzgwm(Arrays.copyOfRange(p0, p1, p1 + p2));
    }

    public int zzd() {
        return bytes.length;
    }

    public byte zza(int index) {
        return bytes[index];
    }
}
