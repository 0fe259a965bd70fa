// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the callback through which a mediation adapter reports its load.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    Object onSuccess(Object ad);

    void onFailure(AdError error);

    void onFailure(String error);
}
