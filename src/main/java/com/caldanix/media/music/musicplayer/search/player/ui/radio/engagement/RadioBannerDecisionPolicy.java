/*
 * Static checks that sort a promo decision into network or local by its type. Two yes/no answers
 * follow from that split: whether rotation may go ahead, and whether a showing can be recorded at
 * once.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import unnamed.BannerShownEvent;
import unnamed.PromoType;

/**
 * Keeps the network/local banner distinctions for promo decisions in one place.
 */
public final class RadioBannerDecisionPolicy {

    private RadioBannerDecisionPolicy() {
    }

    /**
     * True only for the two network banner types; any other type, a null type included, counts as
     * local. The decision itself must be non-null.
     */
    public static boolean isNetworkDecision(BannerShownEvent decision) {
        final PromoType type = decision.type;
        return type == PromoType.FACEBOOK_BANNER_AD
                || type == PromoType.ADMOB_BANNER_AD;
    }

    /**
     * Rotation is blocked in one case only: a non-null network decision while networkAllowed is
     * false. A null decision or a local promo always passes.
     */
    public static boolean canRotate(BannerShownEvent decision, boolean networkAllowed) {
        return decision == null
                || !isNetworkDecision(decision)
                || networkAllowed;
    }

    /**
     * Local promos are recorded as shown right away, while network banners wait until their
     * impression has been logged.
     */
    public static boolean shouldMarkShownImmediately(BannerShownEvent decision, boolean networkImpressionLogged) {
        if (!isNetworkDecision(decision)) {
            return true;
        }
        return networkImpressionLogged;
    }
}
