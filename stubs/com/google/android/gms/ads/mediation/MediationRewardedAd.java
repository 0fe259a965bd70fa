// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: a rewarded ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {
}
