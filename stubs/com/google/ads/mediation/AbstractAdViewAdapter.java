// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the base of the AdMob banner mediation adapter.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public abstract class AbstractAdViewAdapter implements MediationBannerAdapter {
}
