package unnamed;

import java.util.List;

/**
 * The values of AlbumDetailContent that AppUtils and PlaybackTransferController read.
 */
public class AlbumDetailContent {
    public List songs;
}
