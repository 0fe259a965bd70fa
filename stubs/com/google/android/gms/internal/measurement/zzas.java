// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzas {
    private final String value;

    public zzas(String p0) {
        this.value = p0;
    }

    /** The string this value holds. */
    public Object zzc() {
        return this.value;
    }
}
