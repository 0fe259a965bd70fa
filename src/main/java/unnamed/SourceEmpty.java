package unnamed;

/** A catalog source loaded empty: its empty message waits out a grace period first. */
public final class SourceEmpty {
    public final String sourceKey;

    public SourceEmpty(String sourceKey) {
        this.sourceKey = sourceKey;
    }
}
