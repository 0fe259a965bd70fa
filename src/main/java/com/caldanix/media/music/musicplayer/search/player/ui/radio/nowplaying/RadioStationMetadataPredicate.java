package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/** Returns whether a station has metadata. */
public interface RadioStationMetadataPredicate {
    /**
     * Asked once per station URL. Implementations decide what counts as metadata.
     */
    boolean hasMetadata(String stationUrl);
}
