package unnamed;

/**
 * A cached lyrics lookup for an artist and title: the lyrics found (or none) and when it was
 * checked. Stored in meta_radio_lyrics_cache.
 */
public final class ArtworkSource {
    public String artist;
    public String title;
    public String lyrics;
    /**
     * 1 lyrics found, 2 looked up without a result.
     */
    public int lyricsStatus;
    public long lastChecked;
}
