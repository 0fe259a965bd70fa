package unnamed;

/**
 * Pairs a scope with at most one pending TimerHandle, which may be null.
 */
public final class SessionHolder {
    public final CoroutineScope2 source;
    public TimerHandle pendingRequest;

    public SessionHolder(CoroutineScope2 source) {
        this.source = source;
    }
}
