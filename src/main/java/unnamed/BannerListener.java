package unnamed;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the events of an AdMob banner view: loaded, failed with its error, clicked, and
 * counted as an impression.
 */
public interface BannerListener {
    void onBannerLoaded();

    void onBannerError(LoadAdError error);

    void onBannerClicked();

    void onBannerImpression();
}
