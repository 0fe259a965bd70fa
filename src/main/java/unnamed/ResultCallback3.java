package unnamed;

/**
 * Callback with a readiness hook and a hook receiving a Status2 result.
 */
public interface ResultCallback3 {
    void onReady();

    void onResult(Status2 status2);
}
