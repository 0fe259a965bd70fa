// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: a mediation banner adapter.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
