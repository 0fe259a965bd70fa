/*
 * Immutable holder for an artist and a song string; the constructor does not check either value,
 * so both may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public final class MetadataPair {
    public final String artist;
    public final String song;

    public MetadataPair(final String artist, final String song) {
        this.artist = artist;
        this.song = song;
    }
}
