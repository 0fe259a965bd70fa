package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import java.util.Objects;

/**
 * Pairs the content providers with the palette providers so both travel as one argument; the
 * getters return the same instances that were passed in.
 */
public final class RadioArtworkProviders {
    private final RadioArtworkContentProviders content;
    private final RadioArtworkPaletteProviders palette;

    /**
     * Both parts must be non-null; their distinct types keep them from being swapped.
     */
    public RadioArtworkProviders(RadioArtworkContentProviders radioArtworkContentProviders, RadioArtworkPaletteProviders radioArtworkPaletteProviders) {
        Objects.requireNonNull(radioArtworkContentProviders);
        Objects.requireNonNull(radioArtworkPaletteProviders);
        this.content = radioArtworkContentProviders;
        this.palette = radioArtworkPaletteProviders;
    }

    public final RadioArtworkContentProviders getContent() {
        return this.content;
    }

    public final RadioArtworkPaletteProviders getPalette() {
        return this.palette;
    }
}
