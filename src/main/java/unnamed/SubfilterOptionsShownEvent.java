package unnamed;

/**
 * Event: cached subfilter options were shown.
 */
public final class SubfilterOptionsShownEvent {
    public final CachedSubFilterOptions options;

    public SubfilterOptionsShownEvent(CachedSubFilterOptions options) {
        this.options = options;
    }
}
