package unnamed;

/** Where a managed stream stands: not started, starting, open, healthy, failed or backing off. */
public enum StreamPhase {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
