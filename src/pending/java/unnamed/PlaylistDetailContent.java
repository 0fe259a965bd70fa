package unnamed;

import java.util.List;

/**
 * The values of PlaylistDetailContent that AppUtils and PlaybackTransferController read.
 */
public class PlaylistDetailContent {
    public List albums;

    public List items;

    public Object playlist;

    public List songs;
}
