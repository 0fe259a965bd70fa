/*
 * Holds playback speed and pitch, each defaulting to 1f.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackRate(
    val speed: Float = 1f,
    val pitch: Float = 1f,
)
