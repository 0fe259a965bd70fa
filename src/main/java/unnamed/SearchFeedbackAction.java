package unnamed;

/**
 * The remote search feedback (an overlay shown or hidden) that the radio browse presenter hands
 * to the screen.
 */
public final class SearchFeedbackAction implements Browse3RadioAsyncResult {
    public final RadioRemoteSearchFeedbackEvent event;

    public SearchFeedbackAction(RadioRemoteSearchFeedbackEvent event) {
        event.getClass();
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchFeedbackAction && event.equals(((SearchFeedbackAction) other).event));
    }

    @Override
    public int hashCode() {
        return event.hashCode();
    }

    @Override
    public String toString() {
        return "RemoteSearchFeedback(event=" + event + ")";
    }
}
