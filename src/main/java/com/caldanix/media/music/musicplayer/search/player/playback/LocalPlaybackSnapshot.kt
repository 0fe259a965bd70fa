/*
 * Describes player state: current item, queue, index, millisecond position and duration, status
 * flags, audio session, rate, modes and skip availability.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

/**
 * Every field has a default, so a no-argument instance has an empty queue, rate 1f and both modes
 * OFF.
 */
data class LocalPlaybackSnapshot(
    val currentItem: LocalPlaybackItem? = null,
    val queue: List<LocalPlaybackItem> = emptyList(),
    val currentIndex: Int = 0,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val isPlaying: Boolean = false,
    val isPlaybackRequested: Boolean = false,
    val isBuffering: Boolean = false,
    val audioSessionId: Int = 0,
    val playbackSpeed: Float = 1f,
    val playbackPitch: Float = 1f,
    val shuffleMode: LocalPlaybackShuffleMode = LocalPlaybackShuffleMode.OFF,
    val repeatMode: LocalPlaybackRepeatMode = LocalPlaybackRepeatMode.OFF,
    val canSkipPrevious: Boolean = false,
    val canSkipNext: Boolean = false,
)
