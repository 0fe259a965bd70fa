package unnamed;

/**
 * The ReleaseGuardAcquireTask contract that DispatchRunnable2 calls: only those members.
 */
public interface ReleaseGuardAcquireTask {
    void scheduleNext();
}
