package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * One attempt to show an interstitial: the manager, the ad network, why it is shown, whether an
 * impression was counted, and the activity it is shown over.
 */
public final class InterstitialShowState {
    public final InterstitialAdManager manager;
    public final int networkId;
    public final String reason;
    public final boolean[] impressedFlag;
    public final Activity hostContext;
    public final WeakReference<Activity> activityRef;

    public InterstitialShowState(InterstitialAdManager manager, int networkId, String reason, boolean[] impressedFlag, Activity hostContext, WeakReference<Activity> activityRef) {
        this.manager = manager;
        this.networkId = networkId;
        this.reason = reason;
        this.impressedFlag = impressedFlag;
        this.hostContext = hostContext;
        this.activityRef = activityRef;
    }

    /**
     * The ad could not be shown: the manager stops waiting for it and preloads the next one while
     * the activity is still there.
     */
    public void onShowFailed() {
        manager.interstitialShowing = false;
        EventBuilder.logInterstitialError("show_failed", InterstitialAdManager.networkName(networkId));
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            manager.preloadAd(activity, networkId);
        }
    }
}
