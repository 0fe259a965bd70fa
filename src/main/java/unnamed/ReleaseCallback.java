package unnamed;

/**
 * The ReleaseCallback contract that TaskRunnable4 calls: only those members.
 */
public interface ReleaseCallback {
}
