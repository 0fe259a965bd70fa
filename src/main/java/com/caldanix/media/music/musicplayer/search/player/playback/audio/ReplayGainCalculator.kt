/*
 * Computes a playback gain in dB from ReplayGain tags, adding a preamp and, when asked, capping it
 * by the tagged peak.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio

import kotlin.math.log10

internal object ReplayGainCalculator {
    private const val MIN_APPLIED_GAIN_DB = -24f
    private const val MAX_APPLIED_GAIN_DB = 12f

    fun trackGainDb(
        metadata: ReplayGainMetadata?,
        preampDb: Float = 0f,
        preventClipping: Boolean = true
    ): Float? {
        if (metadata == null) return null
        val trackMode = metadata.trackGainDb != null
        // Track gain wins over album gain, and with neither the result is null; for example, a
        // gain of -8 with a preamp of 2 gives -6.
        val requestedGain = ((metadata.trackGainDb
            ?: metadata.albumGainDb
            ?: return null) + preampDb).coerceIn(MIN_APPLIED_GAIN_DB, MAX_APPLIED_GAIN_DB)
        val peak = if (trackMode) metadata.trackPeak ?: metadata.albumPeak
        else metadata.albumPeak ?: metadata.trackPeak
        val clippingSafeGain = if (preventClipping && peak != null && peak > 0f) {
            // A peak of 0.5 limits the gain to about +6.02 dB, so peak times gain stays at full
            // scale.
            val peakLimitDb = (-20.0 * log10(peak.toDouble())).toFloat()
            minOf(requestedGain, peakLimitDb)
        } else requestedGain
        return clippingSafeGain.coerceIn(MIN_APPLIED_GAIN_DB, MAX_APPLIED_GAIN_DB)
    }
}
