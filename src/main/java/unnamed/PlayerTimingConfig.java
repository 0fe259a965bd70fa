/*
 * Immutable set of playback timing values: start position, end, duration, speed and pitch.
 * Instances come from a builder, either directly, through buildUpon, or through fromBundle.
 * toBundle writes only the fields that differ from defaultInstance, and fromBundle fills any
 * missing key from that same default, so the two round-trip to an equal config. equals and
 * hashCode cover all five fields.
 */
package unnamed;

import android.os.Bundle;

public final class PlayerTimingConfig {
    public static final PlayerTimingConfig defaultInstance = new PlayerTimingConfig(new PlayerTimingConfigBuilder());
    /**
     * Bundle keys are the base-36 text of 0 to 4, so they are "0" through "4".
     */
    public static final String num0 = Integer.toString(0, 36);
    public static final String num1 = Integer.toString(1, 36);
    public static final String num2 = Integer.toString(2, 36);
    public static final String num3 = Integer.toString(3, 36);
    public static final String num4 = Integer.toString(4, 36);
    public final long endMs;
    public final float pitch;
    public final long playbackDurationMs;
    public final long positionMs;
    public final float speed;

    public PlayerTimingConfig(PlayerTimingConfigBuilder playerTimingConfigBuilder) {
        this.positionMs = playerTimingConfigBuilder.startMs;
        this.endMs = playerTimingConfigBuilder.endMs;
        this.playbackDurationMs = playerTimingConfigBuilder.durationMs;
        this.speed = playerTimingConfigBuilder.speed;
        this.pitch = playerTimingConfigBuilder.pitch;
    }

    public static PlayerTimingConfig fromBundle(Bundle bundle) {
        PlayerTimingConfigBuilder playerTimingConfigBuilder = new PlayerTimingConfigBuilder();
        PlayerTimingConfig playerTimingConfig = defaultInstance;
        // A key that is absent falls back to the default. That is why toBundle can leave out
        // fields that hold default values.
        playerTimingConfigBuilder.startMs = bundle.getLong(num0, playerTimingConfig.positionMs);
        playerTimingConfigBuilder.endMs = bundle.getLong(num1, playerTimingConfig.endMs);
        playerTimingConfigBuilder.durationMs = bundle.getLong(num2, playerTimingConfig.playbackDurationMs);
        playerTimingConfigBuilder.speed = bundle.getFloat(num3, playerTimingConfig.speed);
        playerTimingConfigBuilder.pitch = bundle.getFloat(num4, playerTimingConfig.pitch);
        return new PlayerTimingConfig(playerTimingConfigBuilder);
    }

    public final PlayerTimingConfigBuilder buildUpon() {
        // Copies every field, so building the result unchanged gives a config equal to this one.
        PlayerTimingConfigBuilder playerTimingConfigBuilder = new PlayerTimingConfigBuilder(0);
        playerTimingConfigBuilder.startMs = this.positionMs;
        playerTimingConfigBuilder.endMs = this.endMs;
        playerTimingConfigBuilder.durationMs = this.playbackDurationMs;
        playerTimingConfigBuilder.speed = this.speed;
        playerTimingConfigBuilder.pitch = this.pitch;
        return playerTimingConfigBuilder;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        PlayerTimingConfig playerTimingConfig = defaultInstance;
        // Equal-to-default fields are left out to keep the bundle small; a default config produces
        // an empty bundle.
        if (this.positionMs != playerTimingConfig.positionMs) {
            bundle.putLong(num0, this.positionMs);
        }
        if (this.endMs != playerTimingConfig.endMs) {
            bundle.putLong(num1, this.endMs);
        }
        if (this.playbackDurationMs != playerTimingConfig.playbackDurationMs) {
            bundle.putLong(num2, this.playbackDurationMs);
        }
        if (this.speed != playerTimingConfig.speed) {
            bundle.putFloat(num3, this.speed);
        }
        if (this.pitch != playerTimingConfig.pitch) {
            bundle.putFloat(num4, this.pitch);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerTimingConfig)) {
            return false;
        }
        PlayerTimingConfig playerTimingConfig = (PlayerTimingConfig) obj;
        // Floats are compared with ==, so 0.0f equals -0.0f and a NaN speed or pitch never equals
        // anything, including itself.
        return this.positionMs == playerTimingConfig.positionMs && this.endMs == playerTimingConfig.endMs && this.playbackDurationMs == playerTimingConfig.playbackDurationMs && this.speed == playerTimingConfig.speed && this.pitch == playerTimingConfig.pitch;
    }

    @Override
    public final int hashCode() {
        long position = this.positionMs;
        // Each long is folded to an int by XOR-ing its high and low halves. For example,
        // positionMs 1 and endMs 0 give 1*31+0 = 31.
        int hash = (((int) (position ^ (position >>> 32))) * 31) + ((int) (this.endMs ^ (this.endMs >>> 32)));
        long duration = this.playbackDurationMs;
        int durationHash = (hash * 31) + ((int) (duration ^ (duration >>> 32)));
        float speedValue = this.speed;
        int shiftedForSpeed = durationHash * 31;
        int pitchBits = 0;
        // A zero float adds 0 instead of its bits. Because -0.0f != 0.0f is false, both zeros hash
        // the same, which agrees with equals.
        int speedHash = (speedValue != 0.0f ? Float.floatToIntBits(speedValue) : 0) + shiftedForSpeed;
        float pitchValue = this.pitch;
        int shiftedForPitch = speedHash * 31;
        if (pitchValue != 0.0f) {
            pitchBits = Float.floatToIntBits(pitchValue);
        }
        return shiftedForPitch + pitchBits;
    }
}
