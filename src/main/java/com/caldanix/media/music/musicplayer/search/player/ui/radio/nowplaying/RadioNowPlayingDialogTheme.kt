/*
 * Bundles six color ints that style the now-playing dialog's surface, hero area, text and actions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

data class RadioNowPlayingDialogTheme(
    val surfaceColor: Int,
    val heroColor: Int,
    val contentColor: Int,
    val secondaryColor: Int,
    val accentColor: Int,
    val selectedActionColor: Int,
)
