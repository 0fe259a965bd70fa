// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzcye {
    void zzdj(Context p0);

    void zzdl(Context p0);

    void zzdm(Context p0);

    void zzs();
}
