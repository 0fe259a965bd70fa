/*
 * Gain math for the DSP path. It converts decibels to linear factors, estimates how much headroom
 * to leave for the equalizer, effect and speed settings, and soft-limits single samples near full
 * scale. Every result is clamped, so extreme input stays bounded.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import unnamed.Logger2;
import unnamed.MusicUtils;

public final class PlaybackDspSafety {

    public static final PlaybackDspSafety INSTANCE = new PlaybackDspSafety();

    public static final float DEFAULT_MANUAL_HEADROOM_DB = 6f;
    public static final float MAX_HEADROOM_DB = 12f;
    public static final boolean DEFAULT_AUTO_HEADROOM_ENABLED = true;
    public static final boolean DEFAULT_LIMITER_ENABLED = true;

    private static final float MAX_ESTIMATED_BASS_BOOST_DB = 6f;

    private static final float LIMITER_KNEE = 0.92f;
    private static final float LIMITER_CEILING = 0.999f;
    private static final float TIME_EFFECTS_MARGIN_DB = 0.75f;

    private PlaybackDspSafety() {
    }

    /**
     * NaN or infinite input gives unity gain. Other values are clamped to -24..12 dB, so 6 dB
     * gives about 1.995 and 40 dB gives the 12 dB factor of about 3.98.
     */
    public static final float linearGainForDb(float db) {
        if (!(Math.abs(db) <= Float.MAX_VALUE))
            return 1f;
        float clamped = (float) MusicUtils.coerceInFloat(db, -24f, MAX_HEADROOM_DB);
        return (float) Math.pow(10.0, clamped / 20.0);
    }

    /**
     * Headroom is attenuation: 6 dB gives about 0.501, a negative value clamps to 0 and gives 1.0,
     * and values above 12 cap at about 0.251.
     */
    public static final float linearGainForHeadroomDb(float headroomDb) {
        float clamped = (float) MusicUtils.coerceInFloat(headroomDb, 0f, MAX_HEADROOM_DB);
        return (float) Math.pow(10.0, -clamped / 20.0);
    }

    /**
     * Example: bands [300, -200, 150] give 3 dB, auto on with 500 milli gives 3 dB, speed 1.25
     * gives about 1.94 dB, and bass boost adds 0.75 dB. The sum of 8.69 rounds up to 9.0.
     */
    public static final float recommendedHeadroomDb(int[] equalizerBandLevels, boolean autoHeadroomEnabled, int manualHeadroomMilli, boolean virtualizerEnabled, int reverbPreset, int bassBoostStrength, float playbackSpeed) {
        // Highest band level, negative levels counted as 0; null when there are no bands
        Integer num = null;
        // The array must be non-null. An empty array makes the equalizer add nothing, and levels
        // are divided by 100 to get dB.
        if (equalizerBandLevels.length != 0) {
            int max = equalizerBandLevels[0] >= 0 ? equalizerBandLevels[0] : 0;
            for (int i = 1; i < equalizerBandLevels.length; i++) {
                int level = equalizerBandLevels[i] >= 0 ? equalizerBandLevels[i] : 0;
                if (max < level)
                    max = level;
            }
            num = max;
        }
        Integer eqMaxDb = num;
        float manualDb = autoHeadroomEnabled ? (((float) MusicUtils.coerceInInt(manualHeadroomMilli, 0, 1000)) / 1000f) * DEFAULT_MANUAL_HEADROOM_DB : 0f;
        // Speeds at or below 1 add nothing, and speeds above 1.5 are capped, so this term never
        // exceeds about 3.52 dB.
        float speedHeadroomDb = playbackSpeed > 1f ? (float) (20.0 * Math.log10((float) Math.min((double) playbackSpeed, 1.5))) : 0f;
        // The virtualizer only counts together with a positive reverb preset, while bass boost
        // alone is enough.
        float timeEffectsHeadroomDb = ((virtualizerEnabled && reverbPreset > 0) || bassBoostStrength > 0) ? TIME_EFFECTS_MARGIN_DB : 0f;
        float headroomDb2 = (eqMaxDb != null ? eqMaxDb.intValue() / 100f : 0f) + manualDb + speedHeadroomDb + timeEffectsHeadroomDb;
        if (headroomDb2 <= 0f)
            return 0f;
        // Rounds up to the next 0.5 dB step, so 0.1 becomes 0.5, then caps the result at 12.
        float rounded = ((float) Math.ceil(headroomDb2 * 2f)) / 2f;
        return rounded > MAX_HEADROOM_DB ? MAX_HEADROOM_DB : rounded;
    }

    /**
     * Non-finite samples become silence. Magnitudes up to 0.92 pass through unchanged. Above that,
     * the excess over the knee is reshaped by Logger2.scaleAndOffset with an exponential term, and
     * the result is capped at 0.999.
     */
    public static final float softLimit(float sample) {
        if (!(Math.abs(sample) <= Float.MAX_VALUE))
            return 0f;
        float abs = Math.abs(sample);
        if (abs <= LIMITER_KNEE)
            return sample;
        float over = abs - LIMITER_KNEE;
        float shaped = Logger2.scaleAndOffset(1f, (float) Math.exp(-(over / (1f - LIMITER_KNEE))), 1f - LIMITER_KNEE, LIMITER_KNEE);
        // The sign is put back after shaping, so negative samples get the same ceiling.
        if (sample < 0f)
            return -(shaped > LIMITER_CEILING ? LIMITER_CEILING : shaped);
        if (shaped > LIMITER_CEILING) {
            return LIMITER_CEILING;
        }
        return shaped;
    }
}
