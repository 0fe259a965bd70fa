package unnamed;

/**
 * The FutureResult contract that ConnectionLoader and SeekTableResult call: only those members.
 */
public interface FutureResult {
}
