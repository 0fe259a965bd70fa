package unnamed;

/**
 * Where the current queue came from (source type, genre and sub-genre ids, the browse target and the
 * texts shown for it), plus the ids, titles and urls of the current, previous and next stations.
 */
public final class PlaybackNavigationState {
    public String sourceType;
    public String genreId;
    public String subGenreId;
    public String targetType;
    public String targetKey;
    public String title;
    public String subtitle;
    public String filterId;
    public String emptyMessage;
    public String currentId;
    public String currentTitle;
    public String currentUrl;
    public String previousId;
    public String previousTitle;
    public String previousUrl;
    public String nextId;
    public String nextTitle;
    public String nextUrl;

    /** Sets the queue origin; null values are stored as empty strings. */
    public final void setContext(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String title, String subtitle, String filterId, String emptyMessage) {
        this.sourceType = orEmpty(sourceType);
        this.genreId = orEmpty(genreId);
        this.subGenreId = orEmpty(subGenreId);
        this.targetType = orEmpty(targetType);
        this.targetKey = orEmpty(targetKey);
        this.title = orEmpty(title);
        this.subtitle = orEmpty(subtitle);
        this.filterId = orEmpty(filterId);
        this.emptyMessage = orEmpty(emptyMessage);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
