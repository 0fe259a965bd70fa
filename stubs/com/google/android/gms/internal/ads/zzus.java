// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzus {
    void zzae(int p0, zzui p1, zzue p2);

    void zzaf(int p0, zzui p1, zztz p2, zzue p3);

    void zzag(int p0, zzui p1, zztz p2, zzue p3);

    void zzah(int p0, zzui p1, zztz p2, zzue p3, IOException p4, boolean p5);

    void zzai(int p0, zzui p1, zztz p2, zzue p3);
}
