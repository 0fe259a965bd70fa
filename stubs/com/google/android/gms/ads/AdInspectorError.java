// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the error that closes the ad inspector.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
