package unnamed;

/**
 * The decision on a loaded mood snapshot: the action, whether no row matched the mood, and whether
 * it brings ranked stations to show.
 */
public final class CategorySnapshotPlan {
    public final CategorySnapshotAction action;
    public final boolean noneMatched;
    public final boolean hasStations;

    /** A stale snapshot: ignored. */
    public CategorySnapshotPlan() {
        this(CategorySnapshotAction.Ignore, false, false);
    }

    public CategorySnapshotPlan(CategorySnapshotAction action, boolean noneMatched, boolean hasStations) {
        this.action = action;
        this.noneMatched = noneMatched;
        this.hasStations = hasStations;
    }
}
