package unnamed;

import java.util.List;

/**
 * The values of ArtistDetailContent that AppUtils and PlaybackTransferController read.
 */
public class ArtistDetailContent {
    public Object artist;

    public List songs;
}
