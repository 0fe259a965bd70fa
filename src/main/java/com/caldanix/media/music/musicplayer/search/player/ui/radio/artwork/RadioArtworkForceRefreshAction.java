/*
 * Callback that requests an artwork refresh for one station, tagged with a reason.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioArtworkForceRefreshAction {
    void refresh(String reason, String stationId);
}
