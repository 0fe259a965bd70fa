/*
 * Maps one colour int to another colour int.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.ColorInt;

public interface RadioIntMapper {

    @ColorInt
    int map(@ColorInt int color);
}
