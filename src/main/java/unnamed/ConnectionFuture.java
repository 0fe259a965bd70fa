package unnamed;

/**
 * The ConnectionFuture contract that ConnectionLoader calls: only those members.
 */
public interface ConnectionFuture {
}
