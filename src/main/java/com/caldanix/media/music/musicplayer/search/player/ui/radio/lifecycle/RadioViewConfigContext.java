/*
 * Holds Radio view configuration: one flag fixed at construction and two providers evaluated on
 * demand.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

/** Immutable config context for Radio views. */
public final class RadioViewConfigContext {
    /**
     * Captured once, so a change after construction is only seen through a new context.
     */
    private final boolean bannerAdsEnabled;
    /**
     * A supplier rather than an int, so the pinned tab is resolved each time it is read.
     */
    private final java.util.function.IntSupplier resolvePinnedLogicalTab;
    private final RadioBooleanProvider embeddedSingleTabMode;

    public RadioViewConfigContext(boolean bannerAdsEnabled, java.util.function.IntSupplier resolvePinnedLogicalTab, RadioBooleanProvider embeddedSingleTabMode) {
        this.bannerAdsEnabled = bannerAdsEnabled;
        this.resolvePinnedLogicalTab = resolvePinnedLogicalTab;
        this.embeddedSingleTabMode = embeddedSingleTabMode;
    }

    public final boolean getBannerAdsEnabled() {
        return this.bannerAdsEnabled;
    }

    public final RadioBooleanProvider getEmbeddedSingleTabMode() {
        return this.embeddedSingleTabMode;
    }

    public final java.util.function.IntSupplier getResolvePinnedLogicalTab() {
        return this.resolvePinnedLogicalTab;
    }
}
