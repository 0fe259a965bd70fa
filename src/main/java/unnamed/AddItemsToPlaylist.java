package unnamed;

import java.util.List;

/**
 * Asks to put songs (SongId values) in a new playlist; with none, in the playlists section, it
 * opens the create-playlist dialog for an empty playlist.
 */
public class AddItemsToPlaylist implements PlayAction {
    public List itemIds;

    public AddItemsToPlaylist(List itemIds) {
        this.itemIds = itemIds;
    }
}
