package unnamed;

/**
 * The channel side of a retrying name resolver: the executor resolution runs on, and the pending
 * retry, if one is scheduled.
 */
public final class RetryingOwner {
    public final SynchronizationContext executor;
    public CallbackHandler2 callbackHandler;
    /** The resolution call in flight, if any. */
    public Object pendingCall;

    public RetryingOwner(SynchronizationContext executor) {
        this.executor = executor;
    }
}
