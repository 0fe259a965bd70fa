/*
 * Performs two updates on a shared state object, each while holding that object's monitor: a
 * pre-decrement that returns the new value, and storing the given set only if none is stored yet.
 */
package unnamed;

import java.util.Set;

public final class SetCacheAdapter extends AppUtils3 {

    @Override
    public final int decrementAndGetRemaining(com.google.android.gms.internal.ads.g0 state) {
        synchronized (state) {
            return --state.w;
        }
    }

    @Override
    public final void setSeenIfAbsent(com.google.android.gms.internal.ads.g0 state, Set set) {
        synchronized (state) {
            if (state.v == null) {
                state.v = set;
            }
        }
    }
}
