package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

/**
 * Caches a station picked before playback starts, so the mini player can show it at once.
 */
public interface RadioPendingMiniStationCacheAction {
    void cache(String stationId, String stationName, String artworkUrl, String contentType);
}
