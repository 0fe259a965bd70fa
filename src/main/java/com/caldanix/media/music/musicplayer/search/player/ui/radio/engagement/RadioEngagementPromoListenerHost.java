/*
 * Implements the binder's Host by delegating to callbacks the caller supplies: plain runnables for
 * actions, plus suppliers that are read fresh on every check. A banner type counts as active only
 * while the fragment is added and the current decision's type matches it. Clicks and impressions
 * are logged through EventBuilder. An impression also runs the caller's impression action after it
 * is logged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import unnamed.BannerShownEvent;
import unnamed.EventBuilder;
import unnamed.PromoType;

public final class RadioEngagementPromoListenerHost implements RadioEngagementPromoListenerBinder.Host {
    private final Runnable onLocalPromoAction;
    private final Runnable onLocalPromoClose;
    private final BooleanSupplier isFragmentAdded;
    /**
     * This supplier is queried on each banner event, so it always reflects the latest decision
     * rather than the one present at construction.
     */
    private final Supplier<BannerShownEvent> currentDecision;
    private final Runnable onNetworkBannerLoadedAction;
    private final Runnable onNetworkBannerErrorAction;
    private final Runnable onNetworkBannerImpressionAction;

    public RadioEngagementPromoListenerHost(
            Runnable onLocalPromoAction,
            Runnable onLocalPromoClose,
            BooleanSupplier isFragmentAdded,
            Supplier<BannerShownEvent> currentDecision,
            Runnable onNetworkBannerLoadedAction,
            Runnable onNetworkBannerErrorAction,
            Runnable onNetworkBannerImpressionAction
    ) {
        this.onLocalPromoAction = onLocalPromoAction;
        this.onLocalPromoClose = onLocalPromoClose;
        this.isFragmentAdded = isFragmentAdded;
        this.currentDecision = currentDecision;
        this.onNetworkBannerLoadedAction = onNetworkBannerLoadedAction;
        this.onNetworkBannerErrorAction = onNetworkBannerErrorAction;
        this.onNetworkBannerImpressionAction = onNetworkBannerImpressionAction;
    }

    @Override
    public boolean isActiveBannerType(PromoType promoType) {
        // The fragment check comes first, so the decision supplier is never read while the
        // fragment is not added, and the method returns false.
        if (isFragmentAdded.getAsBoolean()) {
            BannerShownEvent decision = currentDecision.get();
            // A null decision compares as null, so it matches no real type. For example, a
            // decision of ADMOB_BANNER_AD asked about FACEBOOK_BANNER_AD gives false.
            return (decision != null ? decision.type : null) == promoType;
        }
        return false;
    }

    @Override
    public void onLocalPromoAction() {
        onLocalPromoAction.run();
    }

    @Override
    public void onLocalPromoClose() {
        onLocalPromoClose.run();
    }

    @Override
    public void onNetworkBannerLoaded() {
        onNetworkBannerLoadedAction.run();
    }

    @Override
    public void onNetworkBannerError() {
        onNetworkBannerErrorAction.run();
    }

    @Override
    public void onNetworkBannerClicked(String promoType) {
        // A click is only logged. No caller action is run for it.
        EventBuilder.logRadioBanner("clicked", promoType);
    }

    @Override
    public void onNetworkBannerImpression(String promoType) {
        // The log entry is written before the caller's action runs, so logging happens even if the
        // action changes state.
        EventBuilder.logRadioBanner("impression", promoType);
        onNetworkBannerImpressionAction.run();
    }
}
