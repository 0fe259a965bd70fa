/*
 * Holds at most one loaded interstitial and a flag for a load in flight. attach starts a load, and
 * the load's callback fills ad. attachWithCallback shows whatever ad holds, or reports failure to
 * the listener when it holds nothing. isReady simply reflects ad.
 */
package unnamed;

import android.app.Activity;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The AdMob interstitial slot: attach loads one ad, attachWithCallback shows the loaded ad with an
 * InterstitialAdCallback, clear drops it.
 */
public final class AdmobAdSlot implements ActivityBinder, InterstitialAdHost {
    /** AdMob's public test unit for interstitials. */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public InterstitialAd ad;
    public boolean loading;

    @Override
    public void attach(Activity activity) {
        // A loaded ad or a load in flight makes the call do nothing, so repeated calls never start
        // parallel loads.
        if (ad != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                loading = false;
                ad = loaded;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // ad stays null, so the next attach tries the load again.
                loading = false;
                AppLog.d("ADMOB_INTERSTITIAL", "onAdFailedToLoad unit=" + AD_UNIT_ID + " code=" + error.getCode() + " message=" + error.getMessage());
            }
        });
    }

    @Override
    public void attachWithCallback(Activity activity, InterstitialShowState listener) {
        InterstitialAd loaded = ad;
        if (loaded == null) {
            // Nothing is loaded, so the listener hears of the failure at once, and no load is
            // started here.
            listener.onShowFailed();
            return;
        }
        // The content callback is set before show, so the listener gets the ad's show events.
        loaded.setFullScreenContentCallback(new InterstitialAdCallback(this, AD_UNIT_ID, listener));
        loaded.show(activity);
    }

    @Override
    public void clear() {
        ad = null;
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }
}
