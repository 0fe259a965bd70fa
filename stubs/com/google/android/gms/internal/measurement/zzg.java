// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzg {
    /** Evaluates a value in this scope; a plain value stands for itself. */
    public zzao zza(zzao p0) {
        return p0;
    }
}
