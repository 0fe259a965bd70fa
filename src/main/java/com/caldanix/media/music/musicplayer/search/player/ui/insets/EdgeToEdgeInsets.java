package com.caldanix.media.music.musicplayer.search.player.ui.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets for drawing edge to edge.
 */
public final class EdgeToEdgeInsets {
    private EdgeToEdgeInsets() {
    }

    /**
     * The space the system bars and the display cutout take on each side.
     */
    public static Insets systemBarsAndCutout(WindowInsetsCompat insets) {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
    }
}
