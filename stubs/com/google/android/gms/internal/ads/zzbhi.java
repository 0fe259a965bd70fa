// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.zzg;

public class zzbhi {
    public zzg a;
    public com.google.android.gms.ads.formats.zzf b;

    public zzbfy c;
}
