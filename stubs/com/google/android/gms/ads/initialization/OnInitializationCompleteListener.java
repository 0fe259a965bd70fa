// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
