package unnamed;

/**
 * One row of the browse3_items table: a station, show or episode as cached for browsing. itemId,
 * mediaType, title and version are never null once stored.
 */
public final class MediaItemEntity {
    public String itemId;
    public String mediaType;
    public String title;
    public String subtitle;
    public String artworkUrl;
    public String playableUrl;
    public String feedUrl;
    public String country;
    public String language;
    public String primaryGenre;
    public String secondaryGenres;
    public String sourceType;
    public String sourceStationId;
    public Integer episodeCount;
    public String rawJson;
    /** Comma-separated mood keys. */
    public String moodTags;
    /** A JSON object of mood key to score. */
    public String moodScores;
    public float moodConfidence;
    public long updatedAt;
    public String version;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
