/*
 * Supplies one colour int on demand.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.ColorInt;

public interface RadioDialogColorProvider {

    @ColorInt
    int getColor();
}
