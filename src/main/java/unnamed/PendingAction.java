package unnamed;

/**
 * The PendingAction contract that DispatchRunnable2 calls: only those members.
 */
public interface PendingAction {
    void invoke();
}
