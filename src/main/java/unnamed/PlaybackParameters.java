/*
 * Immutable pair of playback speed and pitch, both required to be positive, with a default of
 * speed 1 and pitch 1. Equality compares both floats exactly, and speed is also kept rounded to
 * thousandths.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);
    /**
     * Bundle keys are the base-36 strings of 1 and 0, that is "1" and "0".
     */
    public static final String FIELD_PITCH = Integer.toString(1, 36);
    public static final String FIELD_SPEED = Integer.toString(0, 36);
    public final float pitch;
    public final float speed;
    public final int speedThousandths;

    public PlaybackParameters(float speed, float pitch) {
        CodeUtils.checkStateBoolean(speed > 0.0f);
        CodeUtils.checkStateBoolean(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // For example, speed 1.25 stores 1250 and speed 0.5 stores 500.
        this.speedThousandths = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Exact float comparison, so 1.0 and 1.0001 count as different parameters.
        if (this.speed != playbackParameters.speed || this.pitch != playbackParameters.pitch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the raw bits of speed and pitch with the usual 17 and 31 scheme (17 * 31 =
        // 527).
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[]{Float.valueOf(this.speed), Float.valueOf(this.pitch)});
    }

    public PlaybackParameters(float speed) {
        // Pitch defaults to 1.0, so new PlaybackParameters(1.5f) changes speed only.
        this(speed, 1.0f);
    }
}
