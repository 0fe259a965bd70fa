package unnamed;

/**
 * Where a podcast episode starts when it is played: from zero (and why), or from its saved
 * position.
 */
public enum PodcastSeekAction {
    SEEK_TO_ZERO_EMPTY_ID,
    SEEK_TO_ZERO_AUTO_FRESH,
    SEEK_TO_ZERO_MANUAL_FRESH,
    SEEK_TO_ZERO_NO_KEY,
    SEEK_TO_ZERO_BELOW_MIN,
    SEEK_TO_SAVED_POSITION
}
