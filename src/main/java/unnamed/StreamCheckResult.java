package unnamed;

/**
 * Whether a stream URL answered a short request (RadioManualStationUtils.checkStreamUrl), and why
 * not when it did not.
 */
public final class StreamCheckResult {
    public final boolean success;
    public final String message;

    public StreamCheckResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
