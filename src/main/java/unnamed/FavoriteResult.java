package unnamed;

/** Whether an episode (else a show) was added (else removed) to the favourites. */
public final class FavoriteResult {
    public final boolean episode;
    public final boolean added;

    public FavoriteResult(boolean episode, boolean added) {
        this.episode = episode;
        this.added = added;
    }
}
