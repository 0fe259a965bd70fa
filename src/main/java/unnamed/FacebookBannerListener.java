package unnamed;

import com.facebook.ads.AdError;

/**
 * Receives the events of a Meta Audience Network banner: loaded, failed, clicked and counted as an
 * impression.
 */
public interface FacebookBannerListener {
    void onBannerLoaded();

    void onBannerError(AdError adError);

    void onBannerClicked();

    void onBannerImpression();
}
