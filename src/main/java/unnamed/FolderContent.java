package unnamed;

import java.util.List;

/**
 * The values of FolderContent that AppUtils and PlaybackTransferController read.
 */
public class FolderContent {
    public List songs;
}
