package unnamed;

import java.util.List;

/**
 * The playlist picker's "create playlist" entry: a new playlist is to hold songIds (SongId values),
 * once the user names it.
 */
public final class CreatePlaylistEvent {
    public final List songIds;

    public CreatePlaylistEvent(List songIds) {
        this.songIds = songIds;
    }
}
