/*
 * Callback that reports whether metadata is available for a given string key.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioStationMetadataAvailabilityProvider {
    boolean hasMetadata(String str);
}
