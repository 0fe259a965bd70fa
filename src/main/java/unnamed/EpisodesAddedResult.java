package unnamed;

/** How many episodes were added to a playlist, and whether the user is told. */
public final class EpisodesAddedResult {
    public final int count;
    public final boolean notify;

    public EpisodesAddedResult(int count, boolean notify) {
        this.count = count;
        this.notify = notify;
    }
}
