package unnamed;

import java.util.List;

/**
 * An album of the local library: its key, media store id, title, album artist, its songs' ids
 * (LocalSongId) and the dates and counts the browse screen sorts by.
 */
public class Album {
    /** The album's key: album artist and title, stable across media store ids. */
    public final String key;
    public final Long id;
    public final String title;
    /** The album artist (name and id). */
    public final AlbumInfo artist;
    public final List songIds;
    public final int trackCount;
    public final int year;
    public final long dateAdded;
    public final long dateModified;
    public final String artworkKey;

    public Album(String key, Long id, String title, AlbumInfo artist, List songIds, int trackCount, int year,
            long dateAdded, long dateModified, String artworkKey) {
        this.key = key;
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.songIds = songIds;
        this.trackCount = trackCount;
        this.year = year;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.artworkKey = artworkKey;
    }

    /**
     * The album's key among the library's items.
     */
    public String getKey() {
        return "album:" + key;
    }

    public AlbumId toAlbumId() {
        return new AlbumId(key);
    }

    @Override
    public String toString() {
        return "Album(key=" + key + ", title=" + title + ")";
    }
}
