package unnamed;

/**
 * The ConfigSnapshot contract that ConfigContinuation and TaskRunnable4 call: only those members.
 */
public interface ConfigSnapshot {
}
