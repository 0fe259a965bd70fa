/*
 * Theme values copied from a ThemeState. Because it is a data class, equal snapshots compare
 * equal, which lets repeats be dropped downstream.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme

internal data class RadioThemeSnapshot(
    val imageBackground: String,
    val blur: Int,
    val textContrast: Int,
    val primary: Int,
    val accent: Int,
    val backgroundMain: Int,
    val backgroundCard: Int,
    val textPrimary: Int,
    val textSecondary: Int,
    val showBackgroundOnMain: Boolean,
    val renderImageBackground: Boolean,
)
