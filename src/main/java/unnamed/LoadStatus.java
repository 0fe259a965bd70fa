package unnamed;

/**
 * What a personal source load asks of the screen: nothing, a refresh while loading, or applying
 * the loaded snapshot.
 */
public enum LoadStatus {
    Ignore,
    Loading,
    Loaded
}
