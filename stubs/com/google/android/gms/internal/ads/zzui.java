// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.util.Pair;

public class zzui {
    public Object zza;

    public boolean zzd;

    public zzui zza(Pair p0) {
        return null;
    }
}
