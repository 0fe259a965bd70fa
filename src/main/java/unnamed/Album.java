package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import java.util.List;

/**
 * An album of the local library: its key, media store id, title, album artist, its artists' keys
 * and songs' ids (LocalSongId), and the counts and dates the browse screen sorts by.
 */
public class Album {
    /** The album's key: album artist and title, stable across media store ids. */
    public final String key;
    /** The id its row carries (its AlbumId): the key. */
    public final String id;
    /** The media store id. */
    public final Long numericId;
    public final String title;
    /** The album artist (key, name and id). */
    public final ShowMeta artist;
    /** The keys of the artists of its songs. */
    public final List artistKeys;
    public final List songIds;
    public final int year;
    public final int songCount;
    /** The highest track number among its songs. */
    public final int trackCount;
    public final long dateAdded;
    public final String artworkKey;
    /** The songs' durations added up. */
    public final long duration;
    public final long dateModified;
    /** The media store's art of the album, null without a media store id. */
    public final Uri artUri;

    public Album(String key, Long numericId, String title, ShowMeta artist, List artistKeys, List songIds, int year,
            int songCount, int trackCount, long dateAdded, String artworkKey, long duration, long dateModified) {
        this.key = key;
        this.id = key;
        this.numericId = numericId;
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
        this.artUri = artUriOf(numericId);
    }

    /** The media store's art of the album with that media store id; null for a null id. */
    public static Uri artUriOf(Long id) {
        return id == null ? null : ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), id);
    }

    /**
     * The album's key among the library's items.
     */
    public String getKey() {
        return "album:" + key;
    }

    /**
     * The title an album row shows (the row builder reads it under this name, as a song row reads
     * its song's title), "" when the album has none.
     */
    public String getArtistName() {
        return title != null ? title : "";
    }

    public AlbumId toAlbumId() {
        return new AlbumId(key);
    }

    @Override
    public String toString() {
        return "Album(key=" + key + ", title=" + title + ")";
    }
}
