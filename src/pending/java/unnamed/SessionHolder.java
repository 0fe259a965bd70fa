package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Pairs a scope with at most one pending TimerHandle, which may be null.
 */
public final class SessionHolder {
    public final CoroutineScope source;
    public TimerHandle pendingRequest;

    public SessionHolder(CoroutineScope source) {
        this.source = source;
    }
}
