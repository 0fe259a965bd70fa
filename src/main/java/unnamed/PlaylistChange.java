package unnamed;

/**
 * What a playlist change did.
 */
public enum PlaylistChange {
    CREATED,
    RENAMED,
    DELETED,
    CLEARED,
    SONGS_ADDED,
    SONGS_REMOVED,
    REORDERED
}
