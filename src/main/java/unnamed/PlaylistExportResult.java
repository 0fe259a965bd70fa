package unnamed;

/** The outcome of exporting every playlist as M3U (PlaylistLoadTask 4): how many playlists there were and how many were written. */
public final class PlaylistExportResult {
    public final int playlistCount;
    public final int exportedCount;

    public PlaylistExportResult(int playlistCount, int exportedCount) {
        this.playlistCount = playlistCount;
        this.exportedCount = exportedCount;
    }
}
