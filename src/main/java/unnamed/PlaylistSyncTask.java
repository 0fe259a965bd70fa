package unnamed;

import java.util.List;

/**
 * The "radio-playlist-list" background job of MusicUtils.syncPlaylistStations (kind 2): a playlist,
 * its sink, the station ids and the stations that carry them. No code of the program calls
 * syncPlaylistStations, and PlaylistSink names no member, so nothing tells what the job does.
 */
public final class PlaylistSyncTask implements Runnable {
    public final PlaylistRef playlist;
    public final PlaylistSink sink;
    public final List ids;
    public final List stations;
    public final int kind;

    public PlaylistSyncTask(PlaylistRef playlist, PlaylistSink sink, List ids, List stations, int kind) {
        this.playlist = playlist;
        this.sink = sink;
        this.ids = ids;
        this.stations = stations;
        this.kind = kind;
    }

    // No code of the program calls MusicUtils.syncPlaylistStations, the only builder.
    @Override
    public void run() {
        throw new UnsupportedOperationException("PlaylistSyncTask.run: not in the first commit");
    }
}
