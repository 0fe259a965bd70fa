package unnamed;

/**
 * The fallback that a load error asks for: its type and how long the failed option stays excluded.
 */
public final class FallbackChoice {
    /** The fallback type; RetryPolicy gives 2. */
    public final int type;

    /** How long, in milliseconds, the failed option is left out. */
    public final long exclusionDurationMs;

    public FallbackChoice(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
