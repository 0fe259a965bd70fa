package unnamed;

/**
 * The AsyncStep contract that DispatchRunnable5 calls: only those members.
 */
public interface AsyncStep {
    Object run();
}
