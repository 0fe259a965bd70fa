// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzjr {
    public zzjr(android.content.ContentResolver p0, android.net.Uri p1, Runnable p2) {
    }

    public void zzc() {
    }
}
