package unnamed;

/**
 * The StepCallback contract that DispatchRunnable5 calls: only those members.
 */
public interface StepCallback {
}
