// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzbdk {
    public static final zzbcu zzh = new zzbcu(false);

    public static final zzbcu zzj = new zzbcu(false);
}
