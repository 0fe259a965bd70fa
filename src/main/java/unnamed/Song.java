package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.caldanix.media.music.musicplayer.search.player.playback.PlayCountTable;

/**
 * A song of the local library as the library snapshot holds it: media store id and locations,
 * titles, artist, album artist and album (key, name and id each), tag numbers and store values.
 * The play-count update makes one with only its id set.
 */
public class Song {
    public long id;
    /** The content uri the song plays from. */
    public String uri;
    public String title;
    /** The file's display name, shown when the title is blank. */
    public String displayName;
    public ShowMeta artist;
    public ShowMeta albumArtist;
    public ShowMeta album;
    public long duration;
    public int year;
    public int trackNumber;
    public int discNumber;
    /** Seconds since the epoch at which the media store last saw the file added or changed. */
    public long dateAdded;
    public boolean isPodcast;
    /** "song_" and the path, or "song_id_" and the media store id when there is no path. */
    public String songId;
    public String genre;
    public int playCount;
    public long lastPlayed;
    /** The file path. */
    public String path;
    public long size;
    /** The record keeps one store date, so the last change is the date it was added or changed. */
    public long dateModified;
    /** The type the file's extension gives. */
    public String mimeType;
    public int bitrate;
    public boolean isFavorite;

    public Song() {
    }

    public Song(long id, String uri, String title, String displayName, ShowMeta artist, ShowMeta albumArtist,
            ShowMeta album, long duration, int year, int trackNumber, int discNumber, long dateAdded,
            boolean isPodcast, String songId, String genre, int playCount, long lastPlayed, String path, long size) {
        this.id = id;
        this.uri = uri;
        this.title = title;
        this.displayName = displayName;
        this.artist = artist;
        this.albumArtist = albumArtist;
        this.album = album;
        this.duration = duration;
        this.year = year;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.dateAdded = dateAdded;
        this.isPodcast = isPodcast;
        this.songId = songId;
        this.genre = genre;
        this.playCount = playCount;
        this.lastPlayed = lastPlayed;
        this.path = path;
        this.size = size;
        this.dateModified = dateAdded;
        String extension = path == null ? null : MimeTypeMap.getFileExtensionFromUrl(Uri.encode(path, "/"));
        this.mimeType = extension == null || extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    /**
     * The song's key among the library's items.
     */
    public String getKey() {
        return "song:" + id;
    }

    public SongId toSongId() {
        return new SongId(id);
    }

    /**
     * The title a song row shows (the row builder reads it under this name; its subtitle names the
     * album and artist), "" when the song has none.
     */
    public String getArtistName() {
        return title != null ? title : "";
    }

    /** The song's album (key, name and media store id), as the song row's artwork reads it. */
    public ShowMeta getShowMeta() {
        return album;
    }

    /**
     * The revision a song row's artwork is cached under: the date the file was last added or
     * changed, so a changed file's art is loaded afresh.
     */
    public long getCount() {
        return dateModified;
    }

    /** The name a song row shows when the title is blank: the file's display name, or "". */
    public String getArtistFallback() {
        return displayName != null ? displayName : "";
    }

    /**
     * The key of the song's album artwork: album artist (or artist) and album name.
     */
    public String albumKey() {
        String artistName = albumArtist != null && albumArtist.name != null ? albumArtist.name
                : artist != null ? artist.name : null;
        String albumName = album != null ? album.name : null;
        return (artistName == null ? "" : artistName) + "_" + (albumName == null ? "" : albumName);
    }

    /**
     * Times played, read from the play-count provider; 0 when the song has no row.
     */
    public int getPlayCount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(PlayCountTable.URI, new String[]{"play_count"},
                "_id=?", new String[]{String.valueOf(id)}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Song && ((Song) other).id == id && java.util.Objects.equals(((Song) other).path, path);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "Song(id=" + id + ", title=" + title + ")";
    }
}
