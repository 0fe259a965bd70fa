/*
 * Immutable record of one bookmark: its id, position, note and creation time.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackBookmark(
    val id: String,
    val positionMs: Long,
    val note: String,
    val createdAtMs: Long
)
