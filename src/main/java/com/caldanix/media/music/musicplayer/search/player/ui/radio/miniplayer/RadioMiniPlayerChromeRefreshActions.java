/*
 * Immutable bundle of four callbacks that refresh the mini player chrome: engagement promo
 * visibility, strip subtitle, shared podcast controls and theme background. The fields are set
 * once and returned unchanged by the getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleSetter;

public final class RadioMiniPlayerChromeRefreshActions {
    private final Runnable requestThemeBackgroundApply;
    private final RadioStripSubtitleSetter setStripSubtitle;
    private final Runnable updateEngagementPromoVisibility;
    private final Runnable updateSharedMiniPodcastControls;

    /**
     * Three of the four arguments are Runnable, so passing them in the wrong order still compiles
     * and silently swaps their behaviors. Keep this parameter order, which differs from the field
     * order.
     */
    public RadioMiniPlayerChromeRefreshActions(Runnable updateEngagementPromoVisibility, RadioStripSubtitleSetter setStripSubtitle, Runnable updateSharedMiniPodcastControls, Runnable requestThemeBackgroundApply) {
        this.updateEngagementPromoVisibility = updateEngagementPromoVisibility;
        this.setStripSubtitle = setStripSubtitle;
        this.updateSharedMiniPodcastControls = updateSharedMiniPodcastControls;
        this.requestThemeBackgroundApply = requestThemeBackgroundApply;
    }

    public final Runnable getRequestThemeBackgroundApply() {
        return this.requestThemeBackgroundApply;
    }

    public final RadioStripSubtitleSetter getSetStripSubtitle() {
        return this.setStripSubtitle;
    }

    public final Runnable getUpdateEngagementPromoVisibility() {
        return this.updateEngagementPromoVisibility;
    }

    public final Runnable getUpdateSharedMiniPodcastControls() {
        return this.updateSharedMiniPodcastControls;
    }
}
