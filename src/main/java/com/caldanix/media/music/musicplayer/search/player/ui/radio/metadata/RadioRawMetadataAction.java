/*
 * Callback told of a raw metadata change, with the new string.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioRawMetadataAction {
  void onChanged(String rawMetadata);
}
