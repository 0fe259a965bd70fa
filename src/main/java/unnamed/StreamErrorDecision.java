package unnamed;

/**
 * The action chosen for a player error, the HTTP status behind it, the retry count it leads to and
 * the reason logged.
 */
public final class StreamErrorDecision {
    public final StreamErrorAction action;
    public final int httpStatusCode;
    public final int retryCount;
    public final String reason;

    public StreamErrorDecision(StreamErrorAction action, int httpStatusCode, int retryCount, String reason) {
        this.action = action;
        this.httpStatusCode = httpStatusCode;
        this.retryCount = retryCount;
        this.reason = reason;
    }
}
