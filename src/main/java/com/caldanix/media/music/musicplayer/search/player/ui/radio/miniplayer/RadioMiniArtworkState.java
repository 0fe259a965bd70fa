/*
 * Mutable holder for the mini player's artwork styling: a fallback surface color, optional palette
 * colors and the last strip logo URL, each replaced only through its setter with no checks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import unnamed.PaletteColors;

public final class RadioMiniArtworkState {
    private int fallbackSurfaceColor;
    private PaletteColors paletteColors;
    /**
     * Starts as the empty string rather than null, while paletteColors starts null and
     * fallbackSurfaceColor starts at 0.
     */
    private String lastStripLogoUrl = "";

    public final void clearPaletteColors() {
        this.paletteColors = null;
    }

    public final int getFallbackSurfaceColor() {
        return this.fallbackSurfaceColor;
    }

    public final String getLastStripLogoUrl() {
        return this.lastStripLogoUrl;
    }

    public final PaletteColors getPaletteColors() {
        return this.paletteColors;
    }

    public final void setFallbackSurfaceColor(int fallbackSurfaceColor) {
        this.fallbackSurfaceColor = fallbackSurfaceColor;
    }

    public final void setLastStripLogoUrl(String lastStripLogoUrl) {
        this.lastStripLogoUrl = lastStripLogoUrl;
    }

    public final void setPaletteColors(PaletteColors paletteColors) {
        this.paletteColors = paletteColors;
    }
}
