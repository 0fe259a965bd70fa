// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzlm {
    /** The size of the value as an unsigned varint, in bytes. */
    public static int zzz(int p0) {
        return (352 - Integer.numberOfLeadingZeros(p0) * 9) >>> 6;
    }
}
