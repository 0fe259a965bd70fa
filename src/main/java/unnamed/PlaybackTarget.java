package unnamed;

/**
 * A library target that plays at once, such as a card's quick play and shuffle buttons start; null
 * where a card has none.
 */
public interface PlaybackTarget extends MediaTarget {
}
