// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: its trusted future, with only the members this app calls, over Guava's AbstractFuture.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class zzgax extends AbstractFuture<Object> {
    /** Completes with the value. */
    public void zzc(Object p0) {
        set(p0);
    }

    /** Completes with the failure. */
    public void zzd(Throwable p0) {
        setException(p0);
    }

    /** Completes as the given future does. */
    public void zzs(ListenableFuture p0) {
        setFuture(p0);
    }
}
