// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzfxr {
    public static Object zzn(String p0) {
        return null;
    }

    public Object get(int p0) {
        return null;
    }

    public List isEmpty() {
        return null;
    }

    public int size() {
        return 0;
    }
}
