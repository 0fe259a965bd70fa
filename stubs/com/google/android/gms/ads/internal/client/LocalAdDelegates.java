// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the local delegate creators
// that the client API broker zzaw holds (d: native ad view, e: ad overlay, f: native ad view holder), with only the
// members this app calls.
package com.google.android.gms.ads.internal.client;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import java.util.HashMap;

public class LocalAdDelegates {
    public Object zza(Context p0, View p1, View p2) {
        return null;
    }

    public Object zza(Activity p0) {
        return null;
    }

    public Object zza(View p0, HashMap p1, HashMap p2) {
        return null;
    }
}
