/*
 * Reports whether the selection flow treats a trimmed station id as clearable.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

public interface RadioStationSelectionClearPolicy {
    boolean shouldClear(String stationId);
}
