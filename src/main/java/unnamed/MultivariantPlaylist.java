package unnamed;

/**
 * The MultivariantPlaylist contract that TypedHolder calls: only those members.
 */
public interface MultivariantPlaylist {
}
