package unnamed;

import android.app.Activity;

/**
 * The Meta Audience Network interstitial slot. That network is never initialised (a runtime flag
 * skips it), so the slot holds no ad: attaching loads nothing and it is never ready.
 */
public final class MetaAdSlot implements ActivityBinder {
    @Override
    public void attach(Activity activity) {
    }

    @Override
    public void attachWithCallback(Activity activity, InterstitialShowState listener) {
        listener.onShowFailed();
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
