// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import android.media.metrics.LogSessionId;

public class zznz {
    /** No player here has a log session. */
    public LogSessionId zza() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
