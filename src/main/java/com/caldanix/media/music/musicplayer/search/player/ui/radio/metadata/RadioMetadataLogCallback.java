/*
 * Callback that receives one log message string for metadata events.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioMetadataLogCallback {
  void log(String message);
}
