package unnamed;

/**
 * The crash reporter's per-session limit: how many events one session keeps.
 */
public final class SessionLimits {
    public final int maxEventsPerSession;

    public SessionLimits(int maxEventsPerSession) {
        this.maxEventsPerSession = maxEventsPerSession;
    }
}
