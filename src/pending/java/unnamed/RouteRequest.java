package unnamed;

/**
 * The remote loads of a paged source: they run one at a time through mutex, a load of the same or
 * higher priority replacing the one that runs.
 */
public final class RouteRequest {
    public final JobScope mutex = new JobScope();
}
