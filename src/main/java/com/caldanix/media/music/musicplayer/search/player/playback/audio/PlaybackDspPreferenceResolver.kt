package com.caldanix.media.music.musicplayer.search.player.playback.audio

import android.content.SharedPreferences
import kotlin.math.pow

/**
 * Reads the audio-effect preferences ("audiofx.*", the same keys the platform effects use) into
 * the software DSP's parameters. Text that does not parse falls back to the neutral value.
 */
object PlaybackDspPreferenceResolver {
    private const val DEFAULT_BAND_COUNT = 10

    fun resolve(preferences: SharedPreferences, globalEnabled: Boolean): PlaybackDspParameters {
        if (!globalEnabled) return PlaybackDspParameters.BYPASSED
        val bandCount = preferences.getString("audiofx.eq.band_mode", null)?.trim()?.toIntOrNull()
            ?.takeIf { it in 1..31 } ?: DEFAULT_BAND_COUNT
        val levels = IntArray(bandCount) { 0 }
        preferences.getString("audiofx.eq.bandlevels", null)?.split(';', ',')?.forEachIndexed { band, text ->
            if (band < bandCount) levels[band] = text.trim().toIntOrNull()?.coerceIn(-1500, 1500) ?: 0
        }
        val bassEnabled = preferences.getBoolean("audiofx.bass.enable", false)
        val bassStrength = string(preferences, "audiofx.bass.strength")?.toIntOrNull()?.coerceIn(0, 1000) ?: 0
        val virtualizerStrength = if (preferences.getBoolean("audiofx.virtualizer.enable", false)) {
            string(preferences, "audiofx.virtualizer.strength")?.toIntOrNull()?.coerceIn(0, 1000) ?: 0
        } else 0
        val reverbPreset = string(preferences, "audiofx.reverb.preset")?.toIntOrNull()?.coerceIn(0, 6) ?: 0
        val parametricFrequencies = floats(preferences, "audiofx.parametric.frequencies_hz", floatArrayOf(90f, 1_000f, 8_000f))
        val parametricGains = floats(preferences, "audiofx.parametric.gains_db", FloatArray(parametricFrequencies.size))
        val parametricQs = floats(preferences, "audiofx.parametric.q", floatArrayOf(0.8f, 1.2f, 0.8f))
        val parametricSize = minOf(parametricFrequencies.size, parametricGains.size, parametricQs.size)
        val autoHeadroom = preferences.getBoolean("audiofx.safety.auto_headroom", PlaybackDspSafety.DEFAULT_AUTO_HEADROOM_ENABLED)
        val manualHeadroomDb = string(preferences, "audiofx.safety.manual_headroom_db")?.toFloatOrNull()
            ?: PlaybackDspSafety.DEFAULT_MANUAL_HEADROOM_DB
        val headroomDb = if (autoHeadroom) {
            PlaybackDspSafety.recommendedHeadroomDb(
                levels, true, (manualHeadroomDb / PlaybackDspSafety.DEFAULT_MANUAL_HEADROOM_DB * 1000f).toInt(),
                virtualizerStrength > 0, reverbPreset, if (bassEnabled) bassStrength else 0, 1f
            )
        } else manualHeadroomDb
        return PlaybackDspParameters(
            enabled = true,
            bassEnabled = bassEnabled && bassStrength > 0,
            bassStrength = bassStrength,
            // The virtualizer strength drives a short slap-back echo that widens the image.
            echoMix = virtualizerStrength / 1000f * 0.25f,
            echoFeedback = 0.2f,
            echoDelayMs = 220,
            // Presets 1..6 run from a small room to a plate: more mix and a longer tail.
            reverbMix = reverbPreset * 0.05f,
            reverbDecay = if (reverbPreset > 0) 0.3f + reverbPreset * 0.08f else 0.45f,
            stereoWidth = string(preferences, "audiofx.stereo.width")?.toFloatOrNull()?.coerceIn(0f, 2f) ?: 1f,
            equalizerEnabled = levels.any { it != 0 },
            equalizerLevels = levels,
            equalizerCenterFrequenciesHz = centerFrequencies(preferences, bandCount),
            parametricEnabled = preferences.getBoolean("audiofx.parametric.enable", false),
            parametricFrequenciesHz = parametricFrequencies.copyOf(parametricSize),
            parametricGainsDb = parametricGains.copyOf(parametricSize),
            parametricQs = parametricQs.copyOf(parametricSize),
            compressorEnabled = preferences.getBoolean("audiofx.compressor.enable", false),
            compressorThresholdDb = string(preferences, "audiofx.compressor.threshold_db")?.toFloatOrNull() ?: -12f,
            compressorRatio = string(preferences, "audiofx.compressor.ratio")?.toFloatOrNull()?.coerceAtLeast(1f) ?: 2f,
            compressorMakeupDb = string(preferences, "audiofx.compressor.makeup_db")?.toFloatOrNull() ?: 0f,
            headroomDb = headroomDb,
            limiterEnabled = preferences.getBoolean("audiofx.safety.limiter", PlaybackDspSafety.DEFAULT_LIMITER_ENABLED),
        )
    }

    private fun string(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)?.trim()

    private fun floats(preferences: SharedPreferences, key: String, default: FloatArray): FloatArray =
        string(preferences, key)?.split(';', ',')?.mapNotNull { it.trim().toFloatOrNull() }
            ?.takeIf { it.isNotEmpty() }?.toFloatArray() ?: default

    /**
     * The stored centre frequencies (platform equalizers report milliHertz), or octave-spaced bands
     * from 31 Hz when none are stored for this band count.
     */
    private fun centerFrequencies(preferences: SharedPreferences, bandCount: Int): FloatArray {
        val stored = floats(preferences, "equalizer.center_freqs", FloatArray(0))
        if (stored.size == bandCount) return FloatArray(bandCount) { if (stored[it] > 30_000f) stored[it] / 1000f else stored[it] }
        val ratio = (16_000.0 / 31.25).pow(1.0 / (bandCount - 1).coerceAtLeast(1))
        return FloatArray(bandCount) { (31.25 * ratio.pow(it)).toFloat() }
    }
}
