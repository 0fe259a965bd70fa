package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/** Refreshes station artwork for a station URL. */
public interface RadioStationArtworkRefreshAction {
    /**
     * The station URL is the only key for which artwork is refreshed.
     */
    void refresh(String stationUrl);
}
