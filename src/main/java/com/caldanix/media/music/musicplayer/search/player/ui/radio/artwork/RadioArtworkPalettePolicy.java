package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.Context;

import unnamed.MessageFormatter;
import unnamed.StationPlaybackUtils;

public final class RadioArtworkPalettePolicy {
    public static final RadioArtworkPalettePolicy INSTANCE = new RadioArtworkPalettePolicy();

    private RadioArtworkPalettePolicy() {
    }

    /**
     * True when either theme-led flag is on (colours from the theme image through Material dynamic
     * colour, or the palette skin); a null context always gives false. The theme settings are
     * loaded again for each flag checked.
     */
    public static final boolean shouldForceThemeLedMiniPlayer(Context context) {
        return context != null && (StationPlaybackUtils.loadThemeSettings(context).flags.materialDynamicEnabled || StationPlaybackUtils.loadThemeSettings(context).flags.skinPaletteEnabled);
    }

    /**
     * Reads the same preference as shouldUseArtworkPaletteOnScreen, defaulting to true. The
     * context is only checked for null.
     */
    public static final boolean shouldUseArtworkPaletteForMiniPlayer(Context context) {
        return context != null && MessageFormatter.getBoolean("pref_radio_artwork_screen_palette", true);
    }

    public static final boolean shouldUseArtworkPaletteOnScreen(Context context) {
        return context != null && MessageFormatter.getBoolean("pref_radio_artwork_screen_palette", true);
    }
}
