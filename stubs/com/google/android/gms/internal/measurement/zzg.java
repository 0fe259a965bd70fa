// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzg {
    private final java.util.HashMap<String, zzao> values = new java.util.HashMap<>();

    /** A new scope below this one. */
    public zzg zzc() {
        return new zzg();
    }

    /** Sets a named value in this scope. */
    public void zzg(String p0, zzao p1) {
        values.put(p0, p1);
    }

    /** Evaluates a value in this scope; a plain value stands for itself. */
    public zzao zza(zzao p0) {
        return p0;
    }
}
