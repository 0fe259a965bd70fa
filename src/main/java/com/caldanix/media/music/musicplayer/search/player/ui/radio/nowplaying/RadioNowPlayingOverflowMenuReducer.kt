/*
 * Pure functions that each return a copy of the overflow-menu state with one flag inverted,
 * leaving the passed state untouched.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

object RadioNowPlayingOverflowMenuReducer {
    /**
     * Calling a toggle twice restores the original value.
     */
    @JvmStatic
    fun toggleDownload(
        state: RadioNowPlayingOverflowMenuState,
    ): RadioNowPlayingOverflowMenuState = state.copy(
        artworkDownloadEnabled = !state.artworkDownloadEnabled,
    )

    @JvmStatic
    fun togglePaletteOnScreen(
        state: RadioNowPlayingOverflowMenuState,
    ): RadioNowPlayingOverflowMenuState = state.copy(
        paletteOnScreenEnabled = !state.paletteOnScreenEnabled,
    )
}
