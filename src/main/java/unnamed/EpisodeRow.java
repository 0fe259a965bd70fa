package unnamed;

/**
 * The values of EpisodeRow that PodcastDomainMapper reads.
 */
public class EpisodeRow {
    public String albumArtistName;

    public Long albumMediaStoreId;

    public String albumTitle;

    public Long artistMediaStoreId;

    public String artistName;

    public Object dateAddedEpochSeconds;

    public String displayName;

    public Object durationMs;

    public Object fileSizeBytes;

    public Object genreName;

    public Object isPodcast;

    public Object lastPlayedEpochMillis;

    public String legacyPath;

    public long mediaStoreId;

    public Object mediaUri;

    public Object playCount;

    public Object storageKey;

    public String title;

    public int trackNumber;

    public Object year;
}
