package unnamed;

/** A favourites summary (StationCoroutine case 2): the latest favourite, or null, and whether the store has entries. */
public final class ResultCallback {
    public final Object latest;
    public final boolean hasEntries;

    public ResultCallback(Object latest, boolean hasEntries) {
        this.latest = latest;
        this.hasEntries = hasEntries;
    }
}
