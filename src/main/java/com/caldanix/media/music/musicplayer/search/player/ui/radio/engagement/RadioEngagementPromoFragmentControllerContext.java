/*
 * Holds the radio fragment, its promo state, a banner-ads flag and the coordinator host, set once
 * at construction. Each is handed back through a getter, so the four travel together as one value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

/**
 * Small aggregate holding the fragment, its promo state handle, the banner
 * flag and the promo host adapter.
 */
public final class RadioEngagementPromoFragmentControllerContext {
    @NonNull private final RadioFragment host;
    @NonNull private final RadioEngagementPromoState state;
    /**
     * Stored as given at construction and never updated here, so callers see the value from when
     * the context was built.
     */
    private final boolean bannerAdsEnabled;
    @NonNull private final RadioEngagementPromoCoordinator.Host promoHost;

    public RadioEngagementPromoFragmentControllerContext(@NonNull RadioFragment host, @NonNull RadioEngagementPromoState state, boolean bannerAdsEnabled, @NonNull RadioEngagementPromoCoordinator.Host promoHost) {
        this.host = host;
        this.state = state;
        this.bannerAdsEnabled = bannerAdsEnabled;
        this.promoHost = promoHost;
    }

    public boolean getBannerAdsEnabled() {
        return bannerAdsEnabled;
    }

    @NonNull
    public RadioFragment getHost() {
        return host;
    }

    @NonNull
    public RadioEngagementPromoCoordinator.Host getPromoHost() {
        return promoHost;
    }

    @NonNull
    public RadioEngagementPromoState getState() {
        return state;
    }
}
