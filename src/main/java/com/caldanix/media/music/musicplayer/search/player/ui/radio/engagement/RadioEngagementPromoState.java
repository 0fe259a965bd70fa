/*
 * Holds the mutable state for one radio promo slot: the container and its three views, the banner
 * manager, and the pending decision together with its impression flag and failure counter.
 * setDecision and clear reset the flag and the counter along with the decision, so those two
 * fields always describe the current decision. Views, manager and decision are replaced
 * independently. clearViews leaves the decision alone, and clear leaves the views alone.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import unnamed.BannerShownEvent;
import unnamed.FacebookBannerPromoView;
import unnamed.FinancePromoView;
import unnamed.AppHandlers;
import unnamed.PromoType;

public final class RadioEngagementPromoState {
    @Nullable
    private ViewGroup container;
    @Nullable
    private FinancePromoView financePromoView;
    @Nullable
    private FacebookBannerPromoView facebookBannerPromoView;
    @Nullable
    private AdMobBannerPromoView adMobBannerPromoView;
    @Nullable
    private AppHandlers promoBannerManager;
    @Nullable
    private BannerShownEvent pendingDecision;
    /**
     * This flag keeps recordBannerShown from being called more than once for the same decision.
     * Each new setDecision arms it again.
     */
    private boolean pendingImpressionLogged;
    private int pendingNetworkFailureCount;

    @Nullable
    public ViewGroup getContainer() {
        return container;
    }

    @Nullable
    public FinancePromoView getFinancePromoView() {
        return financePromoView;
    }

    @Nullable
    public FacebookBannerPromoView getFacebookBannerPromoView() {
        return facebookBannerPromoView;
    }

    @Nullable
    public AdMobBannerPromoView getAdMobBannerPromoView() {
        return adMobBannerPromoView;
    }

    @Nullable
    public AppHandlers getManager() {
        return promoBannerManager;
    }

    @Nullable
    public BannerShownEvent getDecision() {
        return pendingDecision;
    }

    public boolean isImpressionLogged() {
        return pendingImpressionLogged;
    }

    public boolean hasDecision() {
        return pendingDecision != null;
    }

    /**
     * This only swaps the views and container. The pending decision and its flags survive a
     * rebind.
     */
    public void updateViews(@Nullable ViewGroup nextContainer, @NonNull RadioEngagementPromoViews views) {
        container = nextContainer;
        financePromoView = views.getFinancePromoView();
        facebookBannerPromoView = views.getFacebookBannerPromoView();
        adMobBannerPromoView = views.getAdMobBannerPromoView();
    }

    public void updateManager(@Nullable AppHandlers manager) {
        promoBannerManager = manager;
    }

    /**
     * Setting any decision, even one equal to the current one, re-arms impression recording and
     * zeroes the failure count.
     */
    public void setDecision(@NonNull BannerShownEvent decision) {
        pendingDecision = decision;
        pendingImpressionLogged = false;
        pendingNetworkFailureCount = 0;
    }

    public void clear() {
        pendingDecision = null;
        pendingImpressionLogged = false;
        pendingNetworkFailureCount = 0;
    }

    /**
     * With no pending decision this does nothing. For example, a pending ADMOB_BANNER_AD decision
     * checked against FACEBOOK_BANNER_AD is cleared.
     */
    public void clearIfCurrentTypeIsNot(@NonNull PromoType promoType) {
        if (pendingDecision != null && pendingDecision.type != promoType) {
            clear();
        }
    }

    public void markNetworkImpressionLoggedIfNeeded(@Nullable AppHandlers manager) {
        // It returns early when there is no decision, no manager, an impression already recorded,
        // or a decision that RadioBannerDecisionPolicy does not class as a network one.
        if (pendingDecision == null || manager == null || pendingImpressionLogged || !RadioBannerDecisionPolicy.isNetworkDecision(pendingDecision)) {
            return;
        }
        // The flag is set and the counter reset before the manager is called, so the manager
        // records this decision at most once.
        pendingImpressionLogged = true;
        pendingNetworkFailureCount = 0;
        manager.recordBannerShown(pendingDecision);
    }

    public void clearNetworkFailureCount() {
        pendingNetworkFailureCount = 0;
    }

    /**
     * Only the view references are dropped here. Detaching listeners and stopping the banners is
     * left to the caller.
     */
    public void clearViews() {
        container = null;
        financePromoView = null;
        facebookBannerPromoView = null;
        adMobBannerPromoView = null;
    }
}
