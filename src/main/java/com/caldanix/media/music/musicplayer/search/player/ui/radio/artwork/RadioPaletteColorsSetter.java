/*
 * Callback that receives a set of palette colors.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import unnamed.PaletteColors;

public interface RadioPaletteColorsSetter {
    void set(PaletteColors paletteColors);
}
