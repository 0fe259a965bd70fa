// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

public class zzao {
    /** The true and false values. */
    public static final zzao zzk = new zzao();

    public static final zzao zzl = new zzao();

    /** The value's string form. */
    public String zzc() {
        return this == zzk ? "true" : this == zzl ? "false" : String.valueOf(this);
    }
}
