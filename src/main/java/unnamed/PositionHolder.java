package unnamed;

/**
 * Set by an extractor's read when it needs the input to continue from another byte position.
 * The remote config settings share the holder: a builder sets fetchIntervalSeconds, and the
 * settings copied from it carry that value as minimumFetchIntervalSeconds.
 */
public final class PositionHolder {
    public long position;
    public long fetchIntervalSeconds;
    public long minimumFetchIntervalSeconds;

    public PositionHolder() {
    }

    /** The settings built from the given builder. */
    public PositionHolder(PositionHolder builder) {
        this.minimumFetchIntervalSeconds = builder.fetchIntervalSeconds;
    }
}
