/*
 * Task that holds its callbacks only weakly and, when run, calls c() on them if they are still
 * reachable; once they are collected, running does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask extends zabr {
    public final WeakReference callbackRef;

    public WeakCallbackTask(zaaz callbacks) {
        callbackRef = new WeakReference<>(callbacks);
    }

    @Override
    public final void zaa() {
        zaaz callbacks = (zaaz) callbackRef.get();
        if (callbacks == null) {
            return;
        }
        callbacks.c();
    }
}
