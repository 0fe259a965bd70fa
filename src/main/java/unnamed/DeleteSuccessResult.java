package unnamed;

/**
 * A delete or tag write that finished: the request id.
 */
public final class DeleteSuccessResult implements MutationResult {
    public final long requestId;

    public DeleteSuccessResult(long requestId) {
        this.requestId = requestId;
    }
}
