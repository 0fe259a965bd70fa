// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the ad inspector's close callback.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
