package unnamed;

/**
 * Tracks the constraints of scheduled work through the given trackers.
 */
public final class FilterHolder {
    public final Object trackers;

    public FilterHolder(Object trackers) {
        this.trackers = trackers;
    }
}
