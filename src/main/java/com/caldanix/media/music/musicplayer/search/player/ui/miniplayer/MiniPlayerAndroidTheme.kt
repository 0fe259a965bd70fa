/*
 * Holds the resolved colors and drawables that style the mini player; each color field is a packed
 * ARGB int, and only adBackground may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class MiniPlayerAndroidTheme(
    @param:ColorInt val rootBackgroundColor: Int,
    val surfaceBackground: Drawable,
    val adBackground: Drawable?,
    @param:ColorInt val titleColor: Int,
    @param:ColorInt val subtitleColor: Int,
    @param:ColorInt val accentColor: Int,
    @param:ColorInt val controlIconColor: Int,
    @param:ColorInt val secondaryStripSurfaceColor: Int,
    @param:ColorInt val secondaryStripStrokeColor: Int
)
