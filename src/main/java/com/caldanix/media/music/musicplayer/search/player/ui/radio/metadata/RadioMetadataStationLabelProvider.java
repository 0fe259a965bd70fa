/*
 * Supplies the current station label as a string on each call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioMetadataStationLabelProvider {
  String currentLabel();
}
