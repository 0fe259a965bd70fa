// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the SDK's URL pinger, with only
// the members this app calls. No ad server can be reached, so no ping is sent.
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

public class zzr {
    public zzr(Context context) {
    }

    public void zza(String url) {
    }
}
