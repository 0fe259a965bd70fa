package unnamed;

/**
 * The Releasable contract that DispatchRunnable2 and DispatchRunnable8 call: only those members.
 */
public interface Releasable {
    void release();
}
