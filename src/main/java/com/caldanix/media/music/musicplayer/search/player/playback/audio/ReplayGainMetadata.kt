/*
 * Holds optional ReplayGain tag values; a null field means that tag is absent.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio

data class ReplayGainMetadata(
    val trackGainDb: Float? = null,
    val albumGainDb: Float? = null,
    val trackPeak: Float? = null,
    val albumPeak: Float? = null
)
