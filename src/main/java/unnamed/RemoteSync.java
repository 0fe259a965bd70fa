package unnamed;

/**
 * The RemoteSync contract that TaskRunnable4 calls: only those members.
 */
public interface RemoteSync {
    void flushWrites();
}
