/*
 * Connects the radio screen's promo views to a Host. The local promo view gets install and close
 * click handlers. When asked, the Facebook and AdMob banner views also get load, error, click and
 * impression listeners. Each network banner event reaches the host only while the host reports
 * that banner's type as the active one, so events from a banner that is no longer chosen are
 * dropped. Click and impression events pass the banner type's enum name as a string. Nothing is
 * wired when the finance view is null, including the network banners.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import com.google.android.gms.ads.LoadAdError;
import com.facebook.ads.AdError;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import unnamed.BannerListener;
import unnamed.FacebookBannerListener;
import unnamed.FacebookBannerPromoView;
import unnamed.FinancePromoView;
import unnamed.PromoType;

/**
 * The singleton exists only so the static bind method can reach the private listener factories.
 */
public final class RadioEngagementPromoListenerBinder {
    public static final RadioEngagementPromoListenerBinder INSTANCE = new RadioEngagementPromoListenerBinder();

    private RadioEngagementPromoListenerBinder() {
    }

    public static void bind(
            FinancePromoView financePromoView,
            FacebookBannerPromoView facebookBannerPromoView,
            AdMobBannerPromoView adMobBannerPromoView,
            boolean includeNetworkBanners,
            Host callbacks
    ) {
        // The banner wiring is nested inside this check, so a null finance view leaves both
        // network banners without listeners even when includeNetworkBanners is true.
        if (financePromoView != null) {
            financePromoView.setOnInstallClickListener(view -> callbacks.onLocalPromoAction());
            financePromoView.setOnCloseClickListener(view -> callbacks.onLocalPromoClose());
            // When this is false, the banner views are not touched, and any listener already set
            // on them stays in place.
            if (includeNetworkBanners) {
                if (facebookBannerPromoView != null) {
                    facebookBannerPromoView.setListener(INSTANCE.createFacebookListener(callbacks));
                }
                if (adMobBannerPromoView != null) {
                    adMobBannerPromoView.setListener(INSTANCE.createAdMobListener(callbacks));
                }
            }
        }
    }

    private FacebookBannerListener createFacebookListener(Host callbacks) {
        return new FacebookBannerListener() {
            @Override
            public void onBannerLoaded() {
                // This gate is checked on every callback rather than once at bind time, so a
                // banner whose decision was replaced is silenced straight away.
                if (callbacks.isActiveBannerType(PromoType.FACEBOOK_BANNER_AD)) {
                    callbacks.onNetworkBannerLoaded();
                }
            }

            @Override
            public void onBannerError(AdError adError) {
                if (callbacks.isActiveBannerType(PromoType.FACEBOOK_BANNER_AD)) {
                    callbacks.onNetworkBannerError();
                }
            }

            @Override
            public void onBannerClicked() {
                if (callbacks.isActiveBannerType(PromoType.FACEBOOK_BANNER_AD)) {
                    // The host receives the constant's name, for example "FACEBOOK_BANNER_AD", not
                    // the enum value itself.
                    callbacks.onNetworkBannerClicked(PromoType.FACEBOOK_BANNER_AD.name());
                }
            }

            @Override
            public void onBannerImpression() {
                if (callbacks.isActiveBannerType(PromoType.FACEBOOK_BANNER_AD)) {
                    callbacks.onNetworkBannerImpression(PromoType.FACEBOOK_BANNER_AD.name());
                }
            }
        };
    }

    /**
     * This mirrors the Facebook listener but gates on ADMOB_BANNER_AD and receives the Google
     * LoadAdError type on failure.
     */
    private BannerListener createAdMobListener(Host callbacks) {
        return new BannerListener() {
            @Override
            public void onBannerLoaded() {
                if (callbacks.isActiveBannerType(PromoType.ADMOB_BANNER_AD)) {
                    callbacks.onNetworkBannerLoaded();
                }
            }

            @Override
            public void onBannerError(LoadAdError loadAdError) {
                if (callbacks.isActiveBannerType(PromoType.ADMOB_BANNER_AD)) {
                    callbacks.onNetworkBannerError();
                }
            }

            @Override
            public void onBannerClicked() {
                if (callbacks.isActiveBannerType(PromoType.ADMOB_BANNER_AD)) {
                    callbacks.onNetworkBannerClicked(PromoType.ADMOB_BANNER_AD.name());
                }
            }

            @Override
            public void onBannerImpression() {
                if (callbacks.isActiveBannerType(PromoType.ADMOB_BANNER_AD)) {
                    callbacks.onNetworkBannerImpression(PromoType.ADMOB_BANNER_AD.name());
                }
            }
        };
    }

    /**
     * This is the contract that bind calls into. isActiveBannerType is asked before every network
     * banner callback, and the two local promo methods are called without any gate.
     */
    public interface Host {
        boolean isActiveBannerType(PromoType promoType);

        void onLocalPromoAction();

        void onLocalPromoClose();

        void onNetworkBannerClicked(String promoType);

        void onNetworkBannerError();

        void onNetworkBannerImpression(String promoType);

        void onNetworkBannerLoaded();
    }
}
