package unnamed;

/**
 * The channel side of a retrying name resolver: the executor resolution runs on, and the pending
 * retry, if one is scheduled.
 */
public final class RetryingOwner {
    public final TaskExecutor2 executor;
    public CallbackHandler2 callbackHandler;
    /** The resolution call in flight, if any. */
    public Object pendingCall;

    public RetryingOwner(TaskExecutor2 executor) {
        this.executor = executor;
    }
}
