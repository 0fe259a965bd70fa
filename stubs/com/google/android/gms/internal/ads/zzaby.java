// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzaby extends zzacl {
    public void zzm(byte[] p0, int p1, int p2, boolean p3) {
    }

    public void zzo(int p0, boolean p1) {
    }
}
