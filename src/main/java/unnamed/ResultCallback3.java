package unnamed;

/**
 * Callback with a readiness hook and a hook receiving a Status result.
 */
public interface ResultCallback3 {
    void onReady();

    void onResult(Status status2);
}
