package unnamed;

/**
 * The Monitor contract that DispatchRunnable2 calls: only those members.
 */
public interface Monitor {
}
