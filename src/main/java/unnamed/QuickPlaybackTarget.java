package unnamed;

/**
 * What a category card plays at once: its songs in order or shuffled.
 */
public enum QuickPlaybackTarget {
    PLAY,
    SHUFFLE
}
