package unnamed;

/**
 * What a source switch timeout leads to, and the message logged for it.
 */
public final class TimeoutDecision {
    public final ListRenderEvent event;
    public final String message;

    public TimeoutDecision(ListRenderEvent event, String message) {
        this.event = event;
        this.message = message;
    }
}
