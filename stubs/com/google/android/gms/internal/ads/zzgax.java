// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public class zzgax {
    public boolean isDone() {
        return false;
    }

    public void zzc(Object p0) {
    }

    public void zzd(Throwable p0) {
    }

    public void zzs(ListenableFuture p0) {
    }
}
