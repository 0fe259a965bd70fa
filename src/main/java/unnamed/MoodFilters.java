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
}
