package unnamed;

/**
 * The RequestInfo contract that TokenBucket calls: only those members.
 */
public interface RequestInfo {
}
