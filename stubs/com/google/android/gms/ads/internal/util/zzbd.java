// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.zzadi;

public interface zzbd {
    zzadi zze();

    void zzg(long p0);
}
