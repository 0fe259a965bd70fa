// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the error of a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
