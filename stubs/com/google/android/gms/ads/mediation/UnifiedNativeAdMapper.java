// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: a native ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

public abstract class UnifiedNativeAdMapper {
}
