package unnamed;

/**
 * One row of a local playlist (local_playlist_items): its row id, and the song it holds by
 * MediaStore id and file path.
 */
public final class StationEntry {
    public final long id;
    public final long songId;
    public final String songPath;

    public StationEntry(long id, long songId, String songPath) {
        this.id = id;
        this.songId = songId;
        this.songPath = songPath;
    }
}
