// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an unchangeable list, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public class zzfxr {
    private final List<Object> items;

    public zzfxr() {
        this(Collections.emptyList());
    }

    zzfxr(List<Object> items) {
        this.items = items;
    }

    /** The list of the one value. */
    public static zzfxr zzn(String p0) {
        return new zzfxr(Collections.<Object>singletonList(p0));
    }

    public Object get(int p0) {
        return items.get(p0);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }
}
