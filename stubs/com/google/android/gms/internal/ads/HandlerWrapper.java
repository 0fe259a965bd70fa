// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the handler wrapper that its
// media event dispatchers post to (zzh posts a runnable), with only the members this app calls.
package com.google.android.gms.internal.ads;

public class HandlerWrapper {
    public boolean zzh(Runnable p0) {
        return false;
    }
}
