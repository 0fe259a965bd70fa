/*
 * Refreshes artwork for a station id and refresh type, optionally resetting retry state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

public interface RadioForegroundArtworkRefreshAction {

    void refresh(@NonNull String stationId, @NonNull String refreshType, boolean resetRetryState);
}
