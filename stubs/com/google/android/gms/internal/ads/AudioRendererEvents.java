// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the event dispatcher that an audio
// renderer (zzqv.K0) reports to, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class AudioRendererEvents {
    public void zzb(Exception p0) {
    }
}
