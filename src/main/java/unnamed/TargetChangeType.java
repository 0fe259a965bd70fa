package unnamed;

/**
 * The kind of a watch target change; WatchTargetChange accepts a cause only on Removed.
 */
public enum TargetChangeType {
    Removed
}
