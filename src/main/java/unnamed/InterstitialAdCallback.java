/*
 * Handles AdMob interstitial full-screen events, logging each event and updating the shared
 * InterstitialShowState and its InterstitialAdManager. An impression is counted at most once per
 * show, both in the manager's session counter and in a day-keyed count in the
 * "natural_interstitial_state" preferences. On dismissal, if an impression was counted and the
 * activity is still usable, a remove-ads nudge may be posted to the view hierarchy. The nudge is
 * suppressed once the preferences record that it was already shown today.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;

/**
 * Full-screen content callback for an AdMob interstitial; updates the shared
 * interstitial state and counts impressions.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    /**
     * Held weakly so this callback does not keep the host alive. The dismiss and show-failure
     * paths clear the host only if it still exists.
     */
    public final WeakReference hostRef;
    public final InterstitialShowState state;
    public final String adUnitId;

    public InterstitialAdCallback(InterstitialAdHost host, String adUnitId, InterstitialShowState state) {
        this.hostRef = new WeakReference(host);
        this.adUnitId = adUnitId;
        this.state = state;
    }

    @Override
    public final void onAdClicked() {
        AppLog.d("ADMOB_INTERSTITIAL", "onAdClicked unit=" + this.adUnitId);
        EventBuilder.logInterstitialError("clicked", "admob");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdHost interstitialAdHost = (InterstitialAdHost) this.hostRef.get();
        if (interstitialAdHost != null) {
            interstitialAdHost.clear();
        }
        AppUtils2.logDebugAppend(new StringBuilder("onAdDismissedFullScreenContent unit="), this.adUnitId, "ADMOB_INTERSTITIAL");
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.state.manager;
        // The showing flag is cleared before any activity checks, so it resets even when the
        // activity has already been collected.
        interstitialAdManager.interstitialShowing = false;
        EventBuilder.logInterstitialError("dismissed", InterstitialAdManager.networkName((int) this.state.networkId));
        Activity activity = (Activity) ((WeakReference) this.state.activityRef).get();
        if (activity != null) {
            interstitialAdManager.onReturnFromAd(activity);
            // This one-element array is shared with onAdImpression, so the nudge is considered
            // only for a show whose impression was counted.
            if (((boolean[]) this.state.impressedFlag)[0]) {
                String reason = (String) this.state.reason;
                // The nudge is skipped for a finishing or destroyed activity, when
                // ShuttleUtils.isUpgraded is true, for restricted devices and in demo mode.
                if (!activity.isFinishing() && !activity.isDestroyed() && !ShuttleUtils.isUpgraded() && !DeviceChecker.isRestrictedDevice(activity)) {
                    if (!SettingsManager.getInstance().isDemoMode()) {
                        // The stored day is compared with todayKey, which limits the nudge to one
                        // per day. A missing key reads as 0.
                        if (activity.getApplicationContext().getSharedPreferences("natural_interstitial_state", 0).getInt("remove_ads_nudge_shown_day", 0) != InterstitialAdManager.todayKey()) {
                            View coordinator = activity.findViewById(R.id.coordinator);
                            // The coordinator view is used only while attached to a window, that
                            // is, while its window token is non-null. Otherwise the content view
                            // is used, then the window's decor view.
                            View root = (coordinator == null || coordinator.getWindowToken() == null) ? activity.findViewById(android.R.id.content) : coordinator;
                            if (root == null) {
                                root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
                            }
                            if (root == null) {
                                AppUtils2.logDebugConcat("remove_ads_nudge_skip reason=", reason, " no_root", "NATURAL_INTERSTITIAL");
                            } else {
                                // The nudge task runs 500 ms later on the chosen root's message
                                // queue.
                                root.postDelayed(new TaskRunnable4(29, reason, interstitialAdManager, activity, root), 500);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdHost interstitialAdHost = (InterstitialAdHost) this.hostRef.get();
        if (interstitialAdHost != null) {
            interstitialAdHost.clear();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdFailedToShowFullScreenContent unit=");
        stringBuilder.append(this.adUnitId);
        stringBuilder.append(" code=");
        stringBuilder.append(adError.getCode());
        stringBuilder.append(" message=");
        stringBuilder.append(adError.getMessage());
        AppLog.d("ADMOB_INTERSTITIAL", stringBuilder.toString());
        // Unlike dismissal, a failed show does not touch the showing flag or the impression flag
        // here. It leaves the rest to state.onShowFailed.
        this.state.onShowFailed();
    }

    @Override
    public final void onAdImpression() {
        AppLog.d("ADMOB_INTERSTITIAL", "onAdImpression unit=" + this.adUnitId);
        EventBuilder.logInterstitialError("impression", "admob");
        boolean[] impressed = (boolean[]) this.state.impressedFlag;
        // This guard stops repeated impression callbacks for the same show from counting twice.
        if (!impressed[0]) {
            impressed[0] = true;
            InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.state.manager;
            Context context = (Activity) this.state.hostContext;
            int networkId = (int) this.state.networkId;
            String reason = (String) this.state.reason;
            // Locking on the manager keeps the session increment and the read-modify-write of the
            // daily preference count from interleaving with other counters.
            synchronized (interstitialAdManager) {
                interstitialAdManager.sessionImpressions++;
                int today = InterstitialAdManager.todayKey();
                long now = System.currentTimeMillis();
                SharedPreferences prefs = context.getApplicationContext()
                        .getSharedPreferences("natural_interstitial_state", 0);
                // The daily count restarts when the stored day is not today.
                int dailyImpressions = (prefs.getInt("interstitial_impression_day", 0) == today
                        ? prefs.getInt("interstitial_impression_count", 0) : 0) + 1;
                // commit writes synchronously and returns whether the write succeeded. That result
                // is only logged.
                boolean persisted = prefs.edit().putInt("interstitial_impression_day", today)
                        .putInt("interstitial_impression_count", dailyImpressions)
                        .putLong("last_interstitial_impression_epoch_ms", now).commit();
                interstitialAdManager.retryPending = false;
                AppLog.d("NATURAL_INTERSTITIAL", "impression_counted network=" + CommonUtils2.adProviderName(networkId)
                        + " reason=" + reason + " sessionImpressions=" + interstitialAdManager.sessionImpressions
                        + " dailyImpressions=" + dailyImpressions + " persisted=" + persisted + " epochMs=" + now);
                EventBuilder.logInterstitialError("impression_counted", InterstitialAdManager.networkName(networkId));
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppUtils2.logDebugAppend(new StringBuilder("onAdShowedFullScreenContent unit="), this.adUnitId, "ADMOB_INTERSTITIAL");
        ((InterstitialAdManager) this.state.manager).retryPending = false;
        EventBuilder.logInterstitialError("shown", InterstitialAdManager.networkName((int) this.state.networkId));
        AppLog.d("NATURAL_INTERSTITIAL", "shown network=" + CommonUtils2.adProviderName((int) this.state.networkId) + " reason=" + ((String) this.state.reason) + " awaiting_impression=true");
    }
}
