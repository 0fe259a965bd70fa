// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzxi {
    public boolean zzC;

    public boolean zzE;

    public boolean zzN;

    public zzfxr zzl;

    public zzfxr zzt;

    public int zzu;
}
