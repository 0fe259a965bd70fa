/*
 * Takes one string argument; RadioServiceMetadataCallbackCoordinator passes raw metadata here that
 * may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioNullableStringAction {
  void run(String value);
}
