/*
 * Holds two flags: tab notification and whether the main background changed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme

internal data class RadioThemeChange(
    val notifyTabs: Boolean,
    val backgroundOnMainChanged: Boolean,
)
