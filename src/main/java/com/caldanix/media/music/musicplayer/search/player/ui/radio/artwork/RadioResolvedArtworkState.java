/*
 * Mutable holder for the last resolved artwork: its station id, bitmap and dialog palette colors.
 * The station id starts as "" and is trimmed on every write, so it is never null, while the bitmap
 * and palette may be null. The clear methods differ in which fields survive.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.graphics.Bitmap;

import unnamed.PaletteColors;

public final class RadioResolvedArtworkState {
    private PaletteColors dialogPaletteColors;
    private String stationId = "";
    private Bitmap bitmap;

    public final String getStationId() {
        return this.stationId;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final PaletteColors getDialogPaletteColors() {
        return this.dialogPaletteColors;
    }

    public final boolean hasBitmap() {
        return this.bitmap != null;
    }

    public final void updateStationId(String str) {
        this.stationId = RadioResolvedArtworkStateKt.trimToEmpty(str);
    }

    public final void updateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void updateDialogPaletteColors(PaletteColors paletteColors) {
        this.dialogPaletteColors = paletteColors;
    }

    /**
     * Sets the station and the bitmap together, so a bitmap is never left paired with the previous
     * station's id.
     */
    public final void setResolvedArtwork(String str, Bitmap bitmap) {
        this.stationId = RadioResolvedArtworkStateKt.trimToEmpty(str);
        this.bitmap = bitmap;
    }

    /**
     * Keeps the station id, and hasBitmap stays false until a new bitmap is stored.
     */
    public final void clearBitmapAndDialogPalette() {
        this.bitmap = null;
        this.dialogPaletteColors = null;
    }

    /**
     * Returns the holder to its initial state.
     */
    public final void clearAll() {
        this.stationId = "";
        this.bitmap = null;
        this.dialogPaletteColors = null;
    }

    public final void clearDialogPalette() {
        this.dialogPaletteColors = null;
    }
}
