// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

public class zzqg implements android.media.AudioRouting.OnRoutingChangedListener {
    public void onRoutingChanged(android.media.AudioRouting p0) {
    }

    public zzqg(Object p0) {
    }
}
