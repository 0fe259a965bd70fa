// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzaqm {
    public Map zzl() {
        return null;
    }

    public void zzo(Object p0) {
    }

    public byte[] zzx() {
        return null;
    }

    public void zzz(String p0) {
    }
}
