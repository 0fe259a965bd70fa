// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.ads.formats;

public class zzf {
    public void zzb(com.google.android.gms.internal.ads.zzbfy p0, String p1) {
    }
}
