// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public class zzfur {
    /** Whether the two values are equal, nulls included. */
    public static boolean zza(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
