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

    /**
     * MoodPlayController hands it nine values of the screen (the first commit's BaseAdapterItem.buildFilters): the
     * last three are the screen's selection, read as its navigation config's queue source type, genre id and
     * sub-genre id (the queue_source_type, queue_genre_id and queue_subgenre_id it was opened with), which make the
     * queue source. No code tells how the first six would change it, so they are not read.
     */
    public static MoodFilters build(Object playbackState, Object queueState, BrowseEntry sourceKey, Object recentState, Object repeatState, Object shuffleState, Object lastPlayed, Object favorites, Object history) {
        return new MoodFilters((String) lastPlayed, (String) favorites, (String) history);
    }
}
