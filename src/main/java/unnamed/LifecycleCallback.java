package unnamed;

/**
 * The LifecycleCallback contract that SwitchRunnable calls: only those members.
 */
public interface LifecycleCallback {
    void onFinish();

    void onStart();
}
