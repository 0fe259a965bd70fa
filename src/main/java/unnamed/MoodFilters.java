package unnamed;

/**
 * The queue source of a station played from the radio browse list (MoodPlayController.playStation): its source type,
 * genre id and sub-genre id, which go into the play request.
 */
public final class MoodFilters {
    public final String primaryFilter;
    public final String secondaryFilter;
    public final String tertiaryFilter;

    public MoodFilters(String primaryFilter, String secondaryFilter, String tertiaryFilter) {
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
        this.tertiaryFilter = tertiaryFilter;
    }

    // MoodPlayController hands it the nine selection values of the screen; no code of the program says how they make
    // the queue source (the first commit's BaseAdapterItem.buildFilters is missing).
    public static MoodFilters build(Object playbackState, Object queueState, BrowseEntry sourceKey, Object recentState, Object repeatState, Object shuffleState, Object lastPlayed, Object favorites, Object history) {
        throw new UnsupportedOperationException("MoodFilters.build: not in the first commit");
    }
}
