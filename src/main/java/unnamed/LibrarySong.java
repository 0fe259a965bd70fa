package unnamed;

/**
 * A song of the local library as the library snapshot holds it: media store id and locations,
 * titles, artist, album artist and album (key, name and id each), tag numbers and store values.
 */
public final class LibrarySong {
    public final long id;
    public final String contentUri;
    public final String title;
    public final String displayName;
    public final ShowMeta artist;
    public final ShowMeta albumArtist;
    public final ShowMeta album;
    public final long duration;
    public final int year;
    public final int trackNumber;
    public final int discNumber;
    /** Seconds since the epoch at which the media store last saw the file added or changed. */
    public final long dateAdded;
    public final boolean isPodcast;
    /** "song_" and the path, or "song_id_" and the media store id when there is no path. */
    public final String songId;
    public final String genre;
    public final int playCount;
    public final long lastPlayed;
    public final String path;
    public final long size;

    public LibrarySong(long id, String contentUri, String title, String displayName, ShowMeta artist,
            ShowMeta albumArtist, ShowMeta album, long duration, int year, int trackNumber, int discNumber,
            long dateAdded, boolean isPodcast, String songId, String genre, int playCount, long lastPlayed,
            String path, long size) {
        this.id = id;
        this.contentUri = contentUri;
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
    }

    /** The record keeps one store date, so the last change is the date it was added or changed. */
    public long getDateModified() {
        return dateAdded;
    }
}
