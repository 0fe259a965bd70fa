/*
 * Forwards AdMob banner lifecycle callbacks for one AdMobBannerPromoView. Each event is logged
 * with the view's ad unit id and then passed to the view's BannerListener, if one is set. The
 * listener is read from the view each time a callback fires, so setting or clearing it later takes
 * effect from the next event.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

public final class BannerAdListener extends AdListener {
    public final AdMobBannerPromoView banner;

    public BannerAdListener(AdMobBannerPromoView adMobBannerPromoView) {
        this.banner = adMobBannerPromoView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        int bannerCount = AdMobBannerPromoView.DEFAULT_VALUE;
        AdMobBannerPromoView adMobBannerPromoView = this.banner;
        PlayerUtils2.logAdmobBanner("onAdClicked unit=" + adMobBannerPromoView.adUnitId);
        BannerListener listener = adMobBannerPromoView.listener;
        // A null listener means the click is only logged.
        if (listener != null) {
            listener.onBannerClicked();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdMobBannerPromoView adMobBannerPromoView = this.banner;
        // loadInProgress is cleared before the failure is logged or reported, so the view no
        // longer counts as loading when the listener hears of the error.
        adMobBannerPromoView.loadInProgress = false;
        int bannerCount = AdMobBannerPromoView.DEFAULT_VALUE;
        String adUnitId = adMobBannerPromoView.adUnitId;
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        // The log line carries the unit id, the numeric error code and the error message.
        PlayerUtils2.logAdmobBanner(AppUtils2.newBuilderWithInt(code, "onAdFailedToLoad unit=", adUnitId, " code=", " message=").append(message).toString());
        BannerListener listener = adMobBannerPromoView.listener;
        // The listener receives the full LoadAdError, not just its code.
        if (listener != null) {
            listener.onBannerError(loadAdError);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        int bannerCount = AdMobBannerPromoView.DEFAULT_VALUE;
        AdMobBannerPromoView adMobBannerPromoView = this.banner;
        PlayerUtils2.logAdmobBanner("onAdImpression unit=" + adMobBannerPromoView.adUnitId);
        BannerListener listener = adMobBannerPromoView.listener;
        // Impressions reach the listener only if one is set on the view when the callback fires.
        if (listener != null) {
            listener.onBannerImpression();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        int bannerCount = AdMobBannerPromoView.DEFAULT_VALUE;
        AdMobBannerPromoView adMobBannerPromoView = this.banner;
        PlayerUtils2.logAdmobBanner("onAdLoaded unit=" + adMobBannerPromoView.adUnitId);
        BannerListener listener = adMobBannerPromoView.listener;
        // Successful loads are reported to the listener with no arguments.
        if (listener != null) {
            listener.onBannerLoaded();
        }
    }
}
