package unnamed;

/**
 * The values of DeletePlaylistAction that MultiCaseFunction and PlaybackUtils read.
 */
public class DeletePlaylistAction {
    public long playlistId;
}
