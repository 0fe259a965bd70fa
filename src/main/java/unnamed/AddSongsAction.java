package unnamed;

import java.util.List;

/**
 * Asks to add songs (LocalSongId values) to a playlist of the local music screen;
 * PlaybackUtils.reduceQueueState turns it into an AddSongsRequest.
 */
public final class AddSongsAction implements PlayAction {
    public final long playlistId;
    public final List<LocalSongId> songs;

    public AddSongsAction(long playlistId, List<LocalSongId> songs) {
        this.playlistId = playlistId;
        this.songs = songs;
    }
}
