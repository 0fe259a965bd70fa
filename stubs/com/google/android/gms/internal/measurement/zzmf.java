// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

/** The measurement's generated message base: the stand-in holds no generated messages, so no class has a default instance. */
public class zzmf {
    public static zzmf e(Class p0) {
        return null;
    }

    /** A message's numbered method (3 builds its message info). */
    public Object zzl(int method, Object arg0, Object arg1) {
        return null;
    }
}
