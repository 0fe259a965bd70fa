// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the result of an impression URL update.
package com.google.android.gms.ads.query;

import java.util.List;

public abstract class UpdateImpressionUrlsCallback {
    public void onFailure(String reason) {
    }

    public void onSuccess(List uris) {
    }
}
