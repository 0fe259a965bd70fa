/*
 * Runnable that delivers a CutResult to a TrackListener through TrackListeners.notifyIfRegistered
 * when run; both kinds end in the same call, and kind 0 first adds a null check on the result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredCall implements Runnable {
    public final TrackListener first;
    public final int kind;
    public final CutResult second;

    public DeferredCall(TrackListener trackListener, CutResult cutResult, int i) {
        this.kind = i;
        this.first = trackListener;
        this.second = cutResult;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CutResult cutResult = this.second;
        TrackListener trackListener = this.first;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope2 = TrackListeners.scope;
                // A null result throws NullPointerException here in kind 0, while the default
                // branch passes null on unchecked.
                cutResult.getClass();
                TrackListeners.notifyIfRegistered(trackListener, cutResult);
                return;
            default:
                TrackListeners.notifyIfRegistered(trackListener, cutResult);
                return;
        }
    }
}
