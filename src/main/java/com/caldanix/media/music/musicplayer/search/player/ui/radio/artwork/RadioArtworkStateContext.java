/*
 * Gathers the host, metadata, palette and dialog contexts into one object, so artwork code can
 * take a single argument and reach each part through its getter. The instances are stored as
 * given, so the contexts are shared rather than copied.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import java.util.Objects;

public final class RadioArtworkStateContext {
    private final RadioArtworkDialogStateContext dialog;
    private final RadioArtworkHostContext host;
    private final RadioArtworkMetadataStateContext metadata;
    private final RadioArtworkPaletteStateContext palette;

    /**
     * All four parts must be non-null. The constructor order (host, metadata, palette, dialog)
     * differs from the field order, but their distinct types keep a misordered call from
     * compiling.
     */
    public RadioArtworkStateContext(RadioArtworkHostContext radioArtworkHostContext, RadioArtworkMetadataStateContext radioArtworkMetadataStateContext, RadioArtworkPaletteStateContext radioArtworkPaletteStateContext, RadioArtworkDialogStateContext radioArtworkDialogStateContext) {
        Objects.requireNonNull(radioArtworkHostContext);
        Objects.requireNonNull(radioArtworkMetadataStateContext);
        Objects.requireNonNull(radioArtworkPaletteStateContext);
        Objects.requireNonNull(radioArtworkDialogStateContext);
        this.host = radioArtworkHostContext;
        this.metadata = radioArtworkMetadataStateContext;
        this.palette = radioArtworkPaletteStateContext;
        this.dialog = radioArtworkDialogStateContext;
    }

    public final RadioArtworkDialogStateContext getDialog() {
        return this.dialog;
    }

    public final RadioArtworkHostContext getHost() {
        return this.host;
    }

    public final RadioArtworkMetadataStateContext getMetadata() {
        return this.metadata;
    }

    public final RadioArtworkPaletteStateContext getPalette() {
        return this.palette;
    }
}
