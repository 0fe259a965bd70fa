package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

/**
 * Pairs a scope with at most one pending Job, which may be null.
 */
public final class SessionHolder {
    public final CoroutineScope source;
    public Job pendingRequest;

    public SessionHolder(CoroutineScope source) {
        this.source = source;
    }
}
