package unnamed;

/**
 * The values of QueuedRequest that TokenBucket reads.
 */
public class QueuedRequest {
    public RequestInfo requestInfo;
}
