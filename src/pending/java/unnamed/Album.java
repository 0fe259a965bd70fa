package unnamed;

import java.util.List;

/**
 * One album of the local library, grouped from its songs when the library is built, and read by
 * the library screens and actions.
 */
public class Album {
    /** The album's key: album artist and album, normalized. */
    public final String key;
    /** The MediaStore id. */
    public final Long id;
    public final String title;
    /** The album artist: key, name and MediaStore id. */
    public final ShowMeta artist;
    /** The key of each song artist on the album. */
    public final List artistKeys;
    /** The LocalSongId of each song. */
    public final List songIds;
    public final int year;
    public final int songCount;
    /** The highest track number. */
    public final int trackCount;
    /** Seconds since the epoch. */
    public final long dateAdded;
    public final String artworkKey;
    /** Milliseconds, all songs together. */
    public final long duration;
    public final long dateModified;

    public Album(String key, Long id, String title, ShowMeta artist, List artistKeys, List songIds, int year,
            int songCount, int trackCount, long dateAdded, String artworkKey, long duration, long dateModified) {
        this.key = key;
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artistKeys = artistKeys;
        this.songIds = songIds;
        this.year = year;
        this.songCount = songCount;
        this.trackCount = trackCount;
        this.dateAdded = dateAdded;
        this.artworkKey = artworkKey;
        this.duration = duration;
        this.dateModified = dateModified;
    }

    public final AlbumId toAlbumId() {
        return new AlbumId(key);
    }

    public final String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Album && key.equals(((Album) other).key) && songIds.equals(((Album) other).songIds)
                && java.util.Objects.equals(title, ((Album) other).title);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + songIds.hashCode();
    }

    @Override
    public String toString() {
        return "Album(key=" + key + ", title=" + title + ", songs=" + songIds.size() + ")";
    }
}
