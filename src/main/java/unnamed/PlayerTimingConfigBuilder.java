package unnamed;

/**
 * Builds a {@link PlayerTimingConfig}. Every value starts unset: times at C.TIME_UNSET and rates at
 * C.RATE_UNSET.
 */
public final class PlayerTimingConfigBuilder {
    public long startMs;
    public long endMs;
    public long durationMs;
    public float speed;
    public float pitch;

    public PlayerTimingConfigBuilder() {
        this.startMs = -9223372036854775807L;
        this.endMs = -9223372036854775807L;
        this.durationMs = -9223372036854775807L;
        this.speed = -3.4028235E38f;
        this.pitch = -3.4028235E38f;
    }

    /** Leaves every value at zero, for callers that set all five. */
    public PlayerTimingConfigBuilder(int unused) {
    }
}
