package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/** Receives a resolved station name and artwork URL. */
public interface RadioResolvedArtworkNotifier {
    /**
     * Name and artwork URL arrive in one call, so both update together.
     */
    void update(String stationName, String artworkUrl);
}
