/*
 * Immutable snapshot of what the mini player shows; every field defaults to a hidden, empty,
 * non-playing state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

data class MiniPlayerUiState @JvmOverloads constructor(
    val visible: Boolean = false,
    val source: MiniPlayerSource = MiniPlayerSource.NONE,
    val preferredSource: MiniPlayerSource = MiniPlayerSource.LOCAL,
    val title: String = "",
    val subtitle: String = "",
    val artworkKey: String = "",
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val canSkipPrevious: Boolean = false,
    val canSkipNext: Boolean = false,
    val contentDescription: String = "",
    val sleepTimerLabel: String = ""
) {
    companion object {
        /**
         * EMPTY equals any all-default instance, since data class equality compares fields.
         */
        @JvmField
        val EMPTY = MiniPlayerUiState()
    }
}
