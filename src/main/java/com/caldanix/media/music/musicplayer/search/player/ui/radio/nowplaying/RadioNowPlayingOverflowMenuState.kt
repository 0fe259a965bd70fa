/*
 * Holds the two overflow-menu toggles and builds their starting values from stored settings.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import unnamed.SettingsManager

/**
 * Constructor defaults (download off, palette on) apply only when built directly rather than
 * through from.
 */
data class RadioNowPlayingOverflowMenuState(
    val artworkDownloadEnabled: Boolean = false,
    val paletteOnScreenEnabled: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun from(
            preferences: SettingsManager,
        ): RadioNowPlayingOverflowMenuState = RadioNowPlayingOverflowMenuState(
            artworkDownloadEnabled = preferences.isRadioArtworkDownloadEnabled,
            paletteOnScreenEnabled = SettingsManager.getBooleanPref(
                "pref_radio_artwork_screen_palette",
                true,
            ),
        )
    }
}
