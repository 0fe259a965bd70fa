package unnamed;

/**
 * The MediaPlaylist contract that TypedHolder calls: only those members.
 */
public interface MediaPlaylist {
}
