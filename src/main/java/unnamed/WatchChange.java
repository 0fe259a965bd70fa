package unnamed;

/**
 * A change the watch stream reports: the base of DocumentChange, ExistenceFilterWatchChange and
 * WatchTargetChange.
 */
public abstract class WatchChange {
}
