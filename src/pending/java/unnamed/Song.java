package unnamed;

/**
 * One song of the local library, made from its MediaStore record by PodcastDomainMapper.toTrackInfo
 * and read by the library screens, actions and playback requests.
 */
public class Song {
    /** The MediaStore id. */
    public final long id;
    /** The content URI the song is played and shared from. */
    public final String uri;
    public final String title;
    /** The file name. */
    public final String displayName;
    public final ShowMeta artist;
    public final ShowMeta albumArtist;
    /** The album: its key (album artist and album, normalized), name and MediaStore id. */
    public final ShowMeta album;
    /** Milliseconds. */
    public final long duration;
    public final int year;
    public final int trackNumber;
    public final int discNumber;
    /** Seconds since the epoch. */
    public final long dateAdded;
    public final boolean isPodcast;
    /** "song_" and the path, or "song_id_" and the id. */
    public final String key;
    public final String genre;
    public final int playCount;
    public final long lastPlayed;
    /** The file's path (legacy path, else storage key). */
    public final String path;
    /** Bytes. */
    public final long size;
    /** The key the album's artwork is cached and chosen under: album artist, "_", album. */
    public final String artworkKey;
    /** The folder that holds the file. */
    public final String folderPath;

    public Song(long id, String uri, String title, String displayName, ShowMeta artist, ShowMeta albumArtist,
            ShowMeta album, long duration, int year, int trackNumber, int discNumber, long dateAdded,
            boolean isPodcast, String key, String genre, int playCount, long lastPlayed, String path, long size) {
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
        this.key = key;
        this.genre = genre;
        this.playCount = playCount;
        this.lastPlayed = lastPlayed;
        this.path = path;
        this.size = size;
        this.artworkKey = albumArtist.name + "_" + album.name;
        this.folderPath = path == null ? null : LocaleUtils.parentPath(LocaleUtils.normalizePath(path));
    }

    public final SongId toSongId() {
        return new SongId(id);
    }

    public final String getKey() {
        return key;
    }

    /** The album's key. */
    public final String albumKey() {
        return album.key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Song)) {
            return false;
        }
        Song song = (Song) other;
        return id == song.id && java.util.Objects.equals(uri, song.uri) && java.util.Objects.equals(title, song.title)
                && java.util.Objects.equals(key, song.key) && java.util.Objects.equals(path, song.path)
                && playCount == song.playCount && java.util.Objects.equals(album.key, song.album.key)
                && java.util.Objects.equals(artist.key, song.artist.key) && java.util.Objects.equals(genre, song.genre)
                && year == song.year && trackNumber == song.trackNumber && discNumber == song.discNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + (key == null ? 0 : key.hashCode());
    }

    @Override
    public String toString() {
        return "Song(id=" + id + ", title=" + title + ", key=" + key + ")";
    }
}
