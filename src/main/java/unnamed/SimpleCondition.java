package unnamed;

/**
 * The SimpleCondition contract that DispatchRunnable2 calls: only those members.
 */
public interface SimpleCondition {
    void open();
}
