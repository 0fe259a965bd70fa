package unnamed;

/**
 * Reordering these constants changes each one's ordinal().
 */
public enum RadioArtworkAction {
    NONE,
    USE_RESOLVED_ARTWORK,
    USE_NOTIFICATION_ARTWORK,
    REQUEST_DOWNLOAD
}
