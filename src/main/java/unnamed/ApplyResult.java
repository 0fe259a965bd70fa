package unnamed;

/**
 * The radio presenter's answer to a personal source or playlist choice (ActionHandler 19,
 * SwitchingFunction 18): the selection to open, or, for the one already open, nothing (no action,
 * no request).
 */
public final class ApplyResult {
    public final ApplyAction action;
    public final SelectionRequest request;

    public ApplyResult(ApplyAction action, SelectionRequest request) {
        this.action = action;
        this.request = request;
    }

    /** Nothing to apply. */
    public ApplyResult() {
        this(null, null);
    }
}
