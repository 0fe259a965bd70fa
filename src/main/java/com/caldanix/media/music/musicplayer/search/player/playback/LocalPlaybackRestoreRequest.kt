/*
 * Bundles queue items, start index, millisecond position, shuffle and repeat modes, and an
 * auto-play flag.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackRestoreRequest(
    val items: List<LocalPlaybackItem>,
    val startIndex: Int,
    val positionMs: Long,
    val shuffleMode: LocalPlaybackShuffleMode,
    val repeatMode: LocalPlaybackRepeatMode,
    val autoPlay: Boolean,
)
