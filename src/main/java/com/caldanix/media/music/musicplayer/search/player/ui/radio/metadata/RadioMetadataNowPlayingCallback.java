/*
 * Callback invoked with one now-playing text string as its argument.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioMetadataNowPlayingCallback {
  void onNowPlaying(String nowPlaying);
}
