package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import java.util.Objects;

/**
 * Bundles three boolean providers under fixed names so palette code can fetch them from one
 * object.
 */
public final class RadioArtworkPaletteProviders {
    private final RadioBooleanProvider fragmentAdded;
    private final RadioBooleanProvider shouldUseDialogPalette;
    private final RadioBooleanProvider shouldUseMiniPalette;

    /**
     * All three are required. Because they share a type, only their order decides the mapping: the
     * first goes to fragmentAdded, the second to shouldUseDialogPalette and the third to
     * shouldUseMiniPalette. A call that swaps two of them still compiles.
     */
    public RadioArtworkPaletteProviders(RadioBooleanProvider radioBooleanProvider, RadioBooleanProvider radioBooleanProvider2, RadioBooleanProvider radioBooleanProvider3) {
        Objects.requireNonNull(radioBooleanProvider);
        Objects.requireNonNull(radioBooleanProvider2);
        Objects.requireNonNull(radioBooleanProvider3);
        this.fragmentAdded = radioBooleanProvider;
        this.shouldUseDialogPalette = radioBooleanProvider2;
        this.shouldUseMiniPalette = radioBooleanProvider3;
    }

    /**
     * Each getter returns the provider itself, so its value is read when get is called.
     */
    public final RadioBooleanProvider getFragmentAdded() {
        return this.fragmentAdded;
    }

    public final RadioBooleanProvider getShouldUseDialogPalette() {
        return this.shouldUseDialogPalette;
    }

    public final RadioBooleanProvider getShouldUseMiniPalette() {
        return this.shouldUseMiniPalette;
    }
}
