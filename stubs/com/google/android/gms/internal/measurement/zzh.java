// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzh {
    public static void zza(String p0, int p1, List p2) {
    }
}
