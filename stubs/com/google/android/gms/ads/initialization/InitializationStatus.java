// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the result handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
