package unnamed;

import java.util.List;

/**
 * A playlist chosen in the playlist picker: songIds (SongId values) are to be added to playlistId.
 */
public final class AddToPlaylistEvent {
    public final long playlistId;
    public final List songIds;

    public AddToPlaylistEvent(long playlistId, List songIds) {
        this.playlistId = playlistId;
        this.songIds = songIds;
    }
}
