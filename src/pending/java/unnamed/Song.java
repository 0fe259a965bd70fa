package unnamed;

/**
 * A song of the local library as the browse screen, its actions and playback take it: media store
 * id and locations, titles, artist, album and album artist, and the file's tag and store values.
 */
public class Song {
    public final long id;
    /** The content uri the song plays from. */
    public final String uri;
    /** The file path. */
    public final String path;
    public final String title;
    /** The file's display name, shown when the title is blank. */
    public final String displayTitle;
    public final UserInfo artist;
    public final AlbumInfo album;
    public final ShowMeta albumArtist;
    public final long duration;
    public final int trackNumber;
    public final int discNumber;
    public final int year;
    public final int dateAdded;
    public final long dateModified;
    public final long size;
    public final String genre;
    public final String mimeType;
    public final int bitrate;
    public final int playCount;
    public final boolean isFavorite;
    public final boolean isPodcast;
    /** The key the song's artwork is stored under. */
    public final String artworkKey;

    public Song(long id, String uri, String path, String title, String displayTitle, UserInfo artist, AlbumInfo album,
            ShowMeta albumArtist, long duration, int trackNumber, int discNumber, int year, int dateAdded,
            long dateModified, long size, String genre, String mimeType, int bitrate, int playCount,
            boolean isFavorite, boolean isPodcast, String artworkKey) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.title = title;
        this.displayTitle = displayTitle;
        this.artist = artist;
        this.album = album;
        this.albumArtist = albumArtist;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.year = year;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.size = size;
        this.genre = genre;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.playCount = playCount;
        this.isFavorite = isFavorite;
        this.isPodcast = isPodcast;
        this.artworkKey = artworkKey;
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
     * The key of the song's album artwork: album artist (or artist) and album name.
     */
    public String albumKey() {
        String artistName = albumArtist != null && albumArtist.name != null ? albumArtist.name
                : artist != null ? artist.name : null;
        String albumName = album != null ? album.name : null;
        return (artistName == null ? "" : artistName) + "_" + (albumName == null ? "" : albumName);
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
