/*
 * Decides whether the radio screen shows a promo banner, and drives binding and hiding around that
 * decision. updateVisibility runs a fixed chain of screen, upgrade and network checks, builds a
 * fresh eligibility decision from settings and preferences, and then either rebinds a decision
 * stored in RadioEngagementPromoState, stores and binds the new one, or hides. bindCurrentDecision
 * hands the stored decision to RadioEngagementPromoBinder and records it as shown following
 * RadioBannerDecisionPolicy. Each showPromoContainer or hidePromoContainer call here is followed
 * by onPromoSurfaceChanged on the Host.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import unnamed.BannerShownEvent;
import unnamed.DeviceChecker;
import unnamed.FontLoader;
import unnamed.MediaUtils3;
import unnamed.FacebookBannerPromoView;
import unnamed.AppHandlers;
import unnamed.PromoType;
import unnamed.FinancePromoView;
import unnamed.SettingsManager;
import unnamed.ShuttleUtils;

/**
 * Coordinates promo visibility, provider-specific binding, and rotation.
 */
public final class RadioEngagementPromoCoordinator {
    private static final String FINANCE_PROMO_TAG = "FINANCE_PROMO";

    private RadioEngagementPromoCoordinator() {
    }

    /**
     * Returns quietly if the finance view or the manager is missing or the host is detached. The
     * finance view is required even though the only banner type chosen below is AdMob.
     */
    public static void updateVisibility(@NonNull RadioEngagementPromoState stateHandle, AppHandlers promoBannerManager,
                                 boolean networkAllowed, ViewGroup promoContainer, FinancePromoView promoViewHolder,
                                 FacebookBannerPromoView metaPlacementView, AdMobBannerPromoView adMobBannerPromoView,
                                 @NonNull Host host) {
        if (promoViewHolder == null || promoBannerManager == null || !host.isAdded()) {
            return;
        }

        // Order matters. Landscape and a missing network hide but keep the state for a later pass,
        // an upgraded user also clears it, and preview mode hides only the ad surfaces without
        // touching the container.
        if (host.isPhoneLandscape()) {
            hide(stateHandle, false, host);
            return;
        }

        if (host.isThemeStudioPreviewMode()) {
            host.hideAdSurfacesForThemeStudioPreview();
            return;
        }

        if (ShuttleUtils.isUpgraded()) {
            hide(stateHandle, true, host);
            return;
        }

        if (!networkAllowed) {
            hide(stateHandle, false, host);
            return;
        }

        final Context context = promoBannerManager.context;
        final SharedPreferences preferences = FontLoader.getRatePromptPrefs(context);
        final boolean premium = ShuttleUtils.isUpgraded();
        // The AdMob type is the only eligible outcome of this chain; every ineligible result
        // carries a null type, zero resources and a reason string.
        final PromoType bannerType = PromoType.ADMOB_BANNER_AD;
        final BannerShownEvent decision;
        if (premium) {
            decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "premium_user");
        } else {
            SettingsManager.getInstance();
            if (SettingsManager.isDemoMode()) {
                decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "demo_mode");
            } else {
                SettingsManager.getInstance();
                if (!SettingsManager.isBannerEnabled()) {
                    decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "banner_disabled");
                } else if (!preferences.getBoolean("suppressNextBannerOnce", false)) {
                    // Sessions 0 and 1 are held back; with a stored count of 2 the check falls
                    // through to the regional test.
                    if (preferences.getInt("financePromoSessionCount", 0) <= 1) {
                        decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "first_session_holdback");
                    } else {
                        final SharedPreferences financePreferences = context.getSharedPreferences("finance_promo", 0);
                        System.currentTimeMillis();
                        Math.max(0, financePreferences.getInt("financePromoSessionCount", 0));
                        Math.max(0L, financePreferences.getLong("financePromoTotalListeningSec", 0L));
                        MediaUtils3.getCountryCode(context);
                        if (DeviceChecker.isRegionalAdsSuppressed(context)) {
                            decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "regional_ads_suppressed");
                        } else {
                            decision = new BannerShownEvent(true, bannerType, 0, 0, 0, 0, 0, false, "eligible");
                        }
                    }
                } else {
                    preferences.edit().putBoolean("suppressNextBannerOnce", false).apply();
                    decision = new BannerShownEvent(false, null, 0, 0, 0, 0, 0, false, "suppressed_after_settings_change");
                }
            }
        }
        // Called before hasDecision, so a stored decision is checked against the AdMob type picked
        // above.
        stateHandle.clearIfCurrentTypeIsNot(bannerType);

        // A stored decision wins over the fresh one, even an ineligible fresh one. It is rebound
        // without marking it shown again, so repeated visibility passes do not record the same
        // showing twice.
        if (stateHandle.hasDecision()) {
            RadioEngagementPromoCoordinator.bindCurrentDecision(false, stateHandle, promoBannerManager, networkAllowed, promoContainer, promoViewHolder, metaPlacementView, adMobBannerPromoView, host);
            host.showPromoContainer();
            host.onPromoSurfaceChanged();
            return;
        }

        // Reached only when nothing is stored; this hide keeps the state rather than clearing it.
        if (!decision.eligible) {
            hide(stateHandle, false, host);
            return;
        }

        // The decision is stored before binding because bindCurrentDecision reads it back from the
        // state.
        stateHandle.setDecision(decision);
        bindCurrentDecision(true, stateHandle, promoBannerManager, networkAllowed, promoContainer, promoViewHolder, metaPlacementView, adMobBannerPromoView, host);
        host.showPromoContainer();
        host.onPromoSurfaceChanged();
    }

    /**
     * Once a network banner reports a load, the network failure count is reset and the container
     * is shown.
     */
    public static void handleNetworkBannerLoaded(@NonNull RadioEngagementPromoState stateHandle,
                                          @NonNull Host host) {
        stateHandle.clearNetworkFailureCount();
        host.showPromoContainer();
        host.onPromoSurfaceChanged();
    }

    /**
     * A new cycle clears the state and hides, and nothing is shown until the next updateVisibility
     * call. Otherwise the promo is re-evaluated at once.
     */
    public static void showNextRotating(boolean startNewCycle, @NonNull RadioEngagementPromoState stateHandle, AppHandlers promoBannerManager,
                                 boolean networkAllowed, ViewGroup promoContainer, FinancePromoView promoViewHolder,
                                 FacebookBannerPromoView metaPlacementView, AdMobBannerPromoView adMobBannerPromoView,
                                 @NonNull Host host) {
        if (startNewCycle) {
            hide(stateHandle, true, host);
            return;
        }
        updateVisibility(stateHandle, promoBannerManager, networkAllowed, promoContainer, promoViewHolder, metaPlacementView, adMobBannerPromoView, host);
    }

    public static void bindCurrentDecision(boolean markShown, @NonNull RadioEngagementPromoState state,
                                     AppHandlers promoBannerManager, boolean networkAllowed,
                                     ViewGroup promoContainer, FinancePromoView promoViewHolder,
                                     FacebookBannerPromoView metaPlacementView, AdMobBannerPromoView adMobBannerPromoView,
                                     @NonNull Host host) {
        // Works from the state's decision rather than a parameter, so a decision must be stored
        // first.
        final BannerShownEvent decision = state.getDecision();
        if (decision == null || promoBannerManager == null) {
            return;
        }

        // A network banner with no network allowed is hidden, but the state is kept.
        if (!networkAllowed && RadioBannerDecisionPolicy.isNetworkDecision(decision)) {
            hide(state, false, host);
            return;
        }

        if (host.isThemeStudioPreviewMode()) {
            host.hideAdSurfacesForThemeStudioPreview();
            return;
        }

        // A failed bind, meaning the needed view was null, skips recording the showing.
        if (!RadioEngagementPromoBinder.bind(promoContainer, promoViewHolder, metaPlacementView, adMobBannerPromoView, decision)) {
            return;
        }

        if (!markShown) {
            return;
        }

        // Local promos are recorded now; network banners are recorded only if the state has
        // already logged their impression.
        if (RadioBannerDecisionPolicy.shouldMarkShownImmediately(decision, state.isImpressionLogged())) {
            promoBannerManager.recordBannerShown(decision);
        }
    }

    /**
     * Only a true resetNetworkCycle clears the state; the container is hidden either way.
     */
    public static void hide(@NonNull RadioEngagementPromoState state, boolean resetNetworkCycle, @NonNull Host host) {
        if (resetNetworkCycle) {
            state.clear();
        }
        host.hidePromoContainer();
        host.onPromoSurfaceChanged();
    }

    /**
     * Callbacks the coordinator uses to query the owning screen and to show or hide its promo
     * container.
     */
    public interface Host {
        boolean isAdded();

        boolean isPhoneLandscape();

        boolean isThemeStudioPreviewMode();

        void hideAdSurfacesForThemeStudioPreview();

        void showPromoContainer();

        void hidePromoContainer();

        void onPromoSurfaceChanged();
    }
}
