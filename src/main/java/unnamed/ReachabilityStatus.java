package unnamed;

/**
 * Whether the backend can be reached.
 */
public enum ReachabilityStatus {
    REACHABLE,
    UNREACHABLE
}
