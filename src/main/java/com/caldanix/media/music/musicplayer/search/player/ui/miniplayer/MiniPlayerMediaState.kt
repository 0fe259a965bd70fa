/*
 * Immutable mini player display state whose defaults describe nothing available: source NONE,
 * empty strings and every flag false; @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer

data class MiniPlayerMediaState @JvmOverloads constructor(
    val source: MiniPlayerSource = MiniPlayerSource.NONE,
    val available: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val artworkKey: String = "",
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val canSkipPrevious: Boolean = false,
    val canSkipNext: Boolean = false,
    val contentDescription: String = ""
)
