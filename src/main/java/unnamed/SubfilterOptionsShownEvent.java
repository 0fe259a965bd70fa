package unnamed;

/**
 * Event: cached subfilter options were shown.
 */
public final class SubfilterOptionsShownEvent {
    public final qc5 options;

    public SubfilterOptionsShownEvent(qc5 options) {
        this.options = options;
    }
}
