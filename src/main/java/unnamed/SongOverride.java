package unnamed;

/**
 * The tag values the user set for one file in place of the file's own tags, and its lyrics;
 * stored in meta_overrides.db by file path. Null means "not overridden".
 */
public final class SongOverride {
    public String filePath;
    public String title;
    public String artist;
    public String album;
    public String genre;
    public String year;
    public String trackNumber;
    public String lyrics;
    /**
     * 0 unknown, 1 lyrics found, 2 looked up without a result.
     */
    public int lyricsStatus;
    public long lastUpdated;

    public SongOverride() {
    }

    /** The tag overrides of one file, as the legacy overrides table holds them. */
    public SongOverride(String filePath, String title, String artist, String album, String genre, String year, String trackNumber) {
        this.filePath = filePath;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.year = year;
        this.trackNumber = trackNumber;
    }

    public SongOverride copy() {
        SongOverride copy = new SongOverride();
        copy.filePath = filePath;
        copy.title = title;
        copy.artist = artist;
        copy.album = album;
        copy.genre = genre;
        copy.year = year;
        copy.trackNumber = trackNumber;
        copy.lyrics = lyrics;
        copy.lyricsStatus = lyricsStatus;
        copy.lastUpdated = lastUpdated;
        return copy;
    }
}
