package unnamed;

/**
 * The TokenBytes contract that WatchTargetChange calls: only those members.
 */
public interface TokenBytes {
}
