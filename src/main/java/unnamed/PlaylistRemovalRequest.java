package unnamed;

/** A station to remove from a playlist, with the names the confirmation and result messages show. */
public final class PlaylistRemovalRequest {
    public final long playlistId;
    public final String stationId;
    public final String stationName;
    public final String playlistName;

    public PlaylistRemovalRequest(long playlistId, String stationId, String stationName, String playlistName) {
        this.playlistId = playlistId;
        this.stationId = stationId;
        this.stationName = stationName;
        this.playlistName = playlistName;
    }
}
