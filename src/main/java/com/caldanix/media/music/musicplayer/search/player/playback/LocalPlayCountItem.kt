/*
 * Holds a song id with a duration in milliseconds and has no logic.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlayCountItem(
    val songId: Long,
    val durationMs: Long,
)
