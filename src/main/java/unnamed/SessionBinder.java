package unnamed;

/**
 * The SessionBinder contract that TaskRunnable4 calls: only those members.
 */
public interface SessionBinder {
}
