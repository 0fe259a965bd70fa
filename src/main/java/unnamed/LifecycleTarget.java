package unnamed;

/**
 * Told when its owner starts, stops and is destroyed.
 */
public interface LifecycleTarget {
    void onStart();

    void onStop();

    void onDestroy();
}
