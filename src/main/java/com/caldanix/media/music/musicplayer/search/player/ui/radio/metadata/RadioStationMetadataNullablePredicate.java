/*
 * Boolean test on one station id, declared as hasMetadata.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioStationMetadataNullablePredicate {
  boolean hasMetadata(String stationId);
}
