// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzlh {
    public Object a(int p0) {
        return null;
    }

    public int zzc() {
        return 0;
    }
}
