/*
 * Resolves a station's subtitle; callers here only test whether it is non-empty.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

public interface RadioStationSubtitleResolver {
    String resolve(String stationId, String providedSubtitle);
}
