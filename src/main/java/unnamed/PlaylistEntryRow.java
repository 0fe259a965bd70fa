package unnamed;

/** A row of radio_playlist_item: a station of a radio playlist at its position. */
public final class PlaylistEntryRow {
    public long playlistId;
    public String stationId;
    public int position;
}
