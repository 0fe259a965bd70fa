package unnamed;

/**
 * Receives the closing status of a call.
 */
public interface StatusListener {
    void onStatus(Status status);
}
