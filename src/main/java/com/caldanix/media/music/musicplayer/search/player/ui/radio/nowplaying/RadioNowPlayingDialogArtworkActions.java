/*
 * Pairs the two artwork refresh actions the now-playing dialog uses, so they travel together as
 * one value. Both are final, set once in the constructor and returned unchanged by the getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogOpenArtworkForceRefreshAction;

public final class RadioNowPlayingDialogArtworkActions {

    private final RadioDialogOpenArtworkForceRefreshAction forceArtworkRefresh;
    /**
     * Kept apart from the force-refresh action, so callers pick which refresh path to run through
     * the matching getter.
     */
    private final RadioStationArtworkRefreshAction refreshServiceArtwork;

    public RadioNowPlayingDialogArtworkActions(
            RadioDialogOpenArtworkForceRefreshAction forceArtworkRefresh,
            RadioStationArtworkRefreshAction refreshServiceArtwork) {
        this.forceArtworkRefresh = forceArtworkRefresh;
        this.refreshServiceArtwork = refreshServiceArtwork;
    }

    public RadioDialogOpenArtworkForceRefreshAction getForceArtworkRefresh() {
        return forceArtworkRefresh;
    }

    public RadioStationArtworkRefreshAction getRefreshServiceArtwork() {
        return refreshServiceArtwork;
    }
}
