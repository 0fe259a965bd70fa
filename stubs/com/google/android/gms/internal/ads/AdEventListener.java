// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the listener that zzdua.b
// holds, which hears an ad unit's events (loaded, opened, shown, closed, failed, rewarded), with only the members this
// app calls.
package com.google.android.gms.internal.ads;

public class AdEventListener {
    public void zzj(Object p0) {
    }

    public void zzk(Object p0) {
    }

    public void zzl(Object p0, zzbwd p1) {
    }

    public void zzm(Object p0, Object p1) {
    }

    public void zzn(Object p0, int p1) {
    }

    public void zzo(Object p0) {
    }

    public void zzp(Object p0) {
    }

    public void zzr(Object p0) {
    }
}
