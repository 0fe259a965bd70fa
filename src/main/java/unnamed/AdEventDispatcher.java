/*
 * Pairs a Handler with a zzus listener in one immutable holder and does no dispatching itself.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzus;

public final class AdEventDispatcher {
    public final zzus listener;
    public final Handler handler;

    public AdEventDispatcher(Handler handler, zzus listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
