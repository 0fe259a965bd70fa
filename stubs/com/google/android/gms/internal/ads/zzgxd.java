// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzgxd {
    /** The size of the value as an unsigned varint, in bytes. */
    public static int zzD(int p0) {
        return (352 - Integer.numberOfLeadingZeros(p0) * 9) >>> 6;
    }
}
