package unnamed;

/**
 * Wraps an event that BrowseViewModel2 sends to its view through viewEvents.
 */
public final class ViewEventWrapper {
    public final Object event;

    public ViewEventWrapper(Object event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "ViewEventWrapper(event=" + event + ")";
    }
}
