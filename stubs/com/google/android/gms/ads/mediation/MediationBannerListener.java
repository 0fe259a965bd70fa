// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the events a mediation banner adapter reports.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.LoadAdError;

public interface MediationBannerListener {
    void onAdClicked(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, LoadAdError error);

    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdOpened(MediationBannerAdapter adapter);

    void zzb(MediationBannerAdapter adapter, String name, String data);
}
