// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the result of a click URL update.
package com.google.android.gms.ads.query;

import android.net.Uri;

public abstract class UpdateClickUrlCallback {
    public void onFailure(String reason) {
    }

    public void onSuccess(Uri uri) {
    }
}
