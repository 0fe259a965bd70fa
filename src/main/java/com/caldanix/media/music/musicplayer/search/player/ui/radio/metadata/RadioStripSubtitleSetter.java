/*
 * Same signature as RadioStripSubtitleState.set: a station id and its subtitle text.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioStripSubtitleSetter {
  void set(String stationId, String subtitle);
}
