package unnamed;

import java.util.List;

/**
 * The values of AddItemsToPlaylist that PlaybackHelpers reads.
 */
public class AddItemsToPlaylist {
    public List itemIds;
}
