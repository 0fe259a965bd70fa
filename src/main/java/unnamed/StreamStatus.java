package unnamed;

/**
 * The StreamStatus contract that DispatchRunnable2 calls: only those members.
 */
public interface StreamStatus {
    boolean isOk();
}
