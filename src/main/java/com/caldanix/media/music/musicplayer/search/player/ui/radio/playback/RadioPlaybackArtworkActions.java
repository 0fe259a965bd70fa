/*
 * Bundles two artwork refresh actions into one immutable value, so they can be passed around as a
 * single argument. Both are set once in the constructor and only read back through the getters;
 * nothing here runs them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioForegroundArtworkRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioStationArtworkRefreshAction;

import java.util.Objects;

/**
 * The artwork steps of a foreground refresh: force the artwork for the service and refresh the
 * artwork of a given station.
 */
public final class RadioPlaybackArtworkActions {
    private final RadioForegroundArtworkRefreshAction forceArtworkRefresh;
    private final RadioStationArtworkRefreshAction refreshServiceArtwork;

    /**
     * Each argument goes through Objects.requireNonNull, so a null one throws NullPointerException
     * here, and neither getter can return null.
     */
    public RadioPlaybackArtworkActions(RadioForegroundArtworkRefreshAction forceArtworkRefresh, RadioStationArtworkRefreshAction refreshServiceArtwork) {
        this.forceArtworkRefresh = Objects.requireNonNull(forceArtworkRefresh);
        this.refreshServiceArtwork = Objects.requireNonNull(refreshServiceArtwork);
    }

    public RadioForegroundArtworkRefreshAction getForceArtworkRefresh() {
        return forceArtworkRefresh;
    }

    public RadioStationArtworkRefreshAction getRefreshServiceArtwork() {
        return refreshServiceArtwork;
    }
}
