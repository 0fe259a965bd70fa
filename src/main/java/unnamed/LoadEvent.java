package unnamed;

/**
 * The result of a unit of background work: RetryMarker or FailureMarker.
 */
public abstract class LoadEvent {
}
