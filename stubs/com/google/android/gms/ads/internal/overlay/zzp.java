// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.internal.overlay;

public interface zzp {
    void zzdH();

    void zzdk();

    void zzdq();

    void zzdr();

    void zzdt();

    void zzdu(int p0);
}
