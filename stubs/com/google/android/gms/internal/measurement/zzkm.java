// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzkm {
    public final String b;

    public zzkm(zzkg p0, String p1, Object p2) {
        this.b = p1;
    }

    public Object a(Object p0) {
        return null;
    }

    public static void zzc() {
    }
}
