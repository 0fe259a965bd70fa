package com.caldanix.media.music.musicplayer.search.player.playback

/**
 * The A-B loop of one track: -1 marks an unset track or point. The loop runs only once both points
 * are set on the same track.
 */
data class LocalAbRepeatState(
    val trackId: Long = -1L,
    val startMs: Long = -1L,
    val endMs: Long = -1L,
) {
    val hasStart: Boolean
        get() = trackId >= 0L && startMs >= 0L

    val isActive: Boolean
        get() = hasStart && endMs > startMs
}
