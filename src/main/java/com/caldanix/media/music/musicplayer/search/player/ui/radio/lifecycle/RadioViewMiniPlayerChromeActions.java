/*
 * Holds mini-player chrome callbacks: a provider that decides whether the legacy strip shows, plus
 * actions for a click, a lyrics search and hiding the strip. The class only stores and returns
 * these references.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

/** Mini-player chrome callbacks for Radio views. */
public final class RadioViewMiniPlayerChromeActions {
    /**
     * This is a provider rather than a fixed flag, so strip visibility is decided each time it is
     * read.
     */
    private final RadioBooleanProvider showLegacyMiniStrip;
    private final java.lang.Runnable miniPlayerClick;
    private final java.lang.Runnable openLyricsSearch;
    /**
     * RadioResumeCoordinator.afterSuper runs a similar hide callback whenever embedded single-tab
     * mode is off.
     */
    private final java.lang.Runnable hideLegacyMiniStrip;

    public RadioViewMiniPlayerChromeActions(RadioBooleanProvider showLegacyMiniStrip, java.lang.Runnable miniPlayerClick, java.lang.Runnable openLyricsSearch, java.lang.Runnable hideLegacyMiniStrip) {
        this.showLegacyMiniStrip = showLegacyMiniStrip;
        this.miniPlayerClick = miniPlayerClick;
        this.openLyricsSearch = openLyricsSearch;
        this.hideLegacyMiniStrip = hideLegacyMiniStrip;
    }

    public final java.lang.Runnable getHideLegacyMiniStrip() {
        return this.hideLegacyMiniStrip;
    }

    public final java.lang.Runnable getMiniPlayerClick() {
        return this.miniPlayerClick;
    }

    public final java.lang.Runnable getOpenLyricsSearch() {
        return this.openLyricsSearch;
    }

    public final RadioBooleanProvider getShowLegacyMiniStrip() {
        return this.showLegacyMiniStrip;
    }
}
