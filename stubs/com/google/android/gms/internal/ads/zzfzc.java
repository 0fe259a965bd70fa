// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: its ordering, with only the members this app calls, over Guava's Ordering.
package com.google.android.gms.internal.ads;

import com.google.common.collect.Ordering;
import java.util.Comparator;

public class zzfzc implements Comparator<Object> {
    private final Ordering<Object> ordering;

    zzfzc(Ordering<Object> ordering) {
        this.ordering = ordering;
    }

    /** The natural order. */
    @SuppressWarnings("unchecked")
    public static zzfzc zzc() {
        return new zzfzc((Ordering<Object>) (Ordering<?>) Ordering.natural());
    }

    /** This order reversed. */
    public zzfzc zza() {
        return new zzfzc(ordering.reverse());
    }

    @Override
    public int compare(Object p0, Object p1) {
        return ordering.compare(p0, p1);
    }
}
