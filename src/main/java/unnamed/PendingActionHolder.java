package unnamed;

/**
 * Holds an action waiting to run; cleared once it has run or is dropped.
 */
public final class PendingActionHolder {
    public Object pendingAction;
}
