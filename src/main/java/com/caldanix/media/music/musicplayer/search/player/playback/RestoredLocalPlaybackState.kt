/*
 * Holds a saved queue with its current index, position, shuffle flag and repeat mode.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class RestoredLocalPlaybackState(
    val items: List<LocalPlaybackItem>,
    val currentIndex: Int,
    val positionMs: Long,
    val shuffleEnabled: Boolean,
    val repeatMode: Int,
)
