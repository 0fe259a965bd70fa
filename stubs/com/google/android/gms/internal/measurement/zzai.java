// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzai extends zzao {
    public zzai(String p0) {
    }

    public zzao zza(zzg p0, List p1) {
        return null;
    }
}
