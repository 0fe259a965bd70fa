package unnamed;

/**
 * The SourceHolder contract that DispatchRunnable2 calls: only those members.
 */
public interface SourceHolder {
}
