package unnamed;

/**
 * What a search update changed: the source, and whether a query was submitted.
 */
public final class StateChange {
    public final boolean sourceChanged;
    public final boolean querySubmitted;

    public StateChange(boolean sourceChanged, boolean querySubmitted) {
        this.sourceChanged = sourceChanged;
        this.querySubmitted = querySubmitted;
    }
}
