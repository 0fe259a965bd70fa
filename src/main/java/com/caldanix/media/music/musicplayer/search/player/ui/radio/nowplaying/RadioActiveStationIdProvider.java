/*
 * Supplies the current station id, or null when there is none.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.Nullable;

public interface RadioActiveStationIdProvider {
    @Nullable
    String currentStationId();
}
