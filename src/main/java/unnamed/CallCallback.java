package unnamed;

/**
 * The CallCallback contract that TaskRunnable4 calls: only those members.
 */
public interface CallCallback {
    void onFailure(ExecutorCall p0, Object p1);
}
