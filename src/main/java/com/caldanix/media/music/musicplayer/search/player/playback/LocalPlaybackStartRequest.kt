/*
 * Holds a queue of items, the index to start from, and a shuffle flag.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackStartRequest(
    val items: List<LocalPlaybackItem>,
    val startIndex: Int,
    val shuffle: Boolean,
)
