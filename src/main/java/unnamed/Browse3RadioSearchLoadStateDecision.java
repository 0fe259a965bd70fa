/*
 * Value object for the outcome of a radio search load step: the action to take plus three flags,
 * covering in-flight remote search, refreshing the playback selection and inspecting the render.
 * Two instances are equal only when the action is the same reference and all three flags match.
 */
package unnamed;

public final class Browse3RadioSearchLoadStateDecision {
    public final SearchLoadAction action;
    public final boolean remoteSearchInFlight;
    public final boolean refreshPlaybackSelection;
    public final boolean inspectRender;

    public Browse3RadioSearchLoadStateDecision(SearchLoadAction action, boolean remoteSearchInFlight, boolean refreshPlaybackSelection, boolean inspectRender) {
        this.action = action;
        this.remoteSearchInFlight = remoteSearchInFlight;
        this.refreshPlaybackSelection = refreshPlaybackSelection;
        this.inspectRender = inspectRender;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Browse3RadioSearchLoadStateDecision)) {
            return false;
        }
        Browse3RadioSearchLoadStateDecision browse3RadioSearchLoadStateDecision = (Browse3RadioSearchLoadStateDecision) other;
        if (this.action != browse3RadioSearchLoadStateDecision.action || this.remoteSearchInFlight != browse3RadioSearchLoadStateDecision.remoteSearchInFlight || this.refreshPlaybackSelection != browse3RadioSearchLoadStateDecision.refreshPlaybackSelection || this.inspectRender != browse3RadioSearchLoadStateDecision.inspectRender) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses. For an action hash h with all flags true, the result is
        // ((h*31+1231)*31+1231)*31+1231. A null action throws here.
        return (((((((this.action.hashCode() * 31) + (this.remoteSearchInFlight ? 1231 : 1237)) * 31) + (this.refreshPlaybackSelection ? 1231 : 1237)) * 31) + (this.inspectRender ? 1231 : 1237)));
    }

    public String toString() {
        return "Browse3RadioSearchLoadStateDecision(action=" + this.action + ", remoteSearchInFlight=" + this.remoteSearchInFlight + ", refreshPlaybackSelection=" + this.refreshPlaybackSelection + ", inspectRender=" + this.inspectRender + ')';
    }
}
