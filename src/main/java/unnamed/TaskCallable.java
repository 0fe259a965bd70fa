package unnamed;

/**
 * The TaskCallable contract that DispatchRunnable2 calls: only those members.
 */
public interface TaskCallable {
    void call();
}
