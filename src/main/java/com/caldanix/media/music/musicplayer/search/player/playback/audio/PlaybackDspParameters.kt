/*
 * Holds one snapshot of playback effect settings, with BYPASSED as the all-off default. Arrays
 * compare by reference in a data class's generated equals, so equals and hashCode are written out
 * to compare array contents. Two snapshots with the same values are then equal, and each can serve
 * as a map key or be checked for changes.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio

/**
 * The arrays are stored as passed and are not copied. Mutating one after construction changes
 * equals and hashCode, so treat them as read-only.
 */
data class PlaybackDspParameters(
    val enabled: Boolean,
    val bassEnabled: Boolean,
    val bassStrength: Int,
    val echoMix: Float,
    val echoFeedback: Float,
    val echoDelayMs: Int,
    val reverbMix: Float,
    val reverbDecay: Float,
    val stereoWidth: Float,
    val equalizerEnabled: Boolean,
    val equalizerLevels: IntArray,
    val equalizerCenterFrequenciesHz: FloatArray,
    val parametricEnabled: Boolean,
    val parametricFrequenciesHz: FloatArray,
    val parametricGainsDb: FloatArray,
    val parametricQs: FloatArray,
    val compressorEnabled: Boolean,
    val compressorThresholdDb: Float,
    val compressorRatio: Float,
    val compressorMakeupDb: Float,
    val headroomDb: Float,
    val limiterEnabled: Boolean
) {
    companion object {
        /**
         * Every enable flag is false, but echo delay, reverb decay, the three parametric bands and
         * the compressor settings still carry values. Because equals compares all fields, another
         * snapshot matches BYPASSED only if those values match as well, not just the flags.
         */
        val BYPASSED = PlaybackDspParameters(
            enabled = false,
            bassEnabled = false,
            bassStrength = 0,
            echoMix = 0f,
            echoFeedback = 0f,
            echoDelayMs = 220,
            reverbMix = 0f,
            reverbDecay = 0.45f,
            stereoWidth = 1f,
            equalizerEnabled = false,
            equalizerLevels = intArrayOf(),
            equalizerCenterFrequenciesHz = floatArrayOf(),
            parametricEnabled = false,
            parametricFrequenciesHz = floatArrayOf(90f, 1_000f, 8_000f),
            parametricGainsDb = FloatArray(3) { 0f },
            parametricQs = floatArrayOf(0.8f, 1.2f, 0.8f),
            compressorEnabled = false,
            compressorThresholdDb = -12f,
            compressorRatio = 2f,
            compressorMakeupDb = 0f,
            headroomDb = 0f,
            limiterEnabled = false
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also returns false for null.
        if (other !is PlaybackDspParameters) return false
        // Fields under a disabled flag are compared too, so two snapshots with enabled = false but
        // different stored levels are unequal.
        return enabled == other.enabled &&
            bassEnabled == other.bassEnabled &&
            bassStrength == other.bassStrength &&
            echoMix == other.echoMix &&
            echoFeedback == other.echoFeedback &&
            echoDelayMs == other.echoDelayMs &&
            reverbMix == other.reverbMix &&
            reverbDecay == other.reverbDecay &&
            stereoWidth == other.stereoWidth &&
            equalizerEnabled == other.equalizerEnabled &&
            equalizerLevels.contentEquals(other.equalizerLevels) &&
            equalizerCenterFrequenciesHz.contentEquals(other.equalizerCenterFrequenciesHz) &&
            parametricEnabled == other.parametricEnabled &&
            parametricFrequenciesHz.contentEquals(other.parametricFrequenciesHz) &&
            parametricGainsDb.contentEquals(other.parametricGainsDb) &&
            parametricQs.contentEquals(other.parametricQs) &&
            compressorEnabled == other.compressorEnabled &&
            compressorThresholdDb == other.compressorThresholdDb &&
            compressorRatio == other.compressorRatio &&
            compressorMakeupDb == other.compressorMakeupDb &&
            headroomDb == other.headroomDb &&
            limiterEnabled == other.limiterEnabled
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + bassEnabled.hashCode()
        // Int fields are added as their own value.
        result = 31 * result + bassStrength
        result = 31 * result + echoMix.hashCode()
        result = 31 * result + echoFeedback.hashCode()
        result = 31 * result + echoDelayMs
        result = 31 * result + reverbMix.hashCode()
        result = 31 * result + reverbDecay.hashCode()
        result = 31 * result + stereoWidth.hashCode()
        result = 31 * result + equalizerEnabled.hashCode()
        // contentHashCode hashes the elements, so equal contents give equal hashes. An empty array
        // contributes 1.
        result = 31 * result + equalizerLevels.contentHashCode()
        result = 31 * result + equalizerCenterFrequenciesHz.contentHashCode()
        result = 31 * result + parametricEnabled.hashCode()
        result = 31 * result + parametricFrequenciesHz.contentHashCode()
        result = 31 * result + parametricGainsDb.contentHashCode()
        result = 31 * result + parametricQs.contentHashCode()
        result = 31 * result + compressorEnabled.hashCode()
        result = 31 * result + compressorThresholdDb.hashCode()
        result = 31 * result + compressorRatio.hashCode()
        result = 31 * result + compressorMakeupDb.hashCode()
        result = 31 * result + headroomDb.hashCode()
        result = 31 * result + limiterEnabled.hashCode()
        // Intermediate overflow wraps around, which a hash tolerates.
        return result
    }
}
