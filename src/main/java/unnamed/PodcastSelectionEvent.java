package unnamed;

import java.util.Objects;

/**
 * The podcast browse screen's initial browse result (PodcastBrowseFunction kind 13,
 * handleInitialBrowseResult): the selection to apply, and the personal source to open first, or
 * null to reselect what the state holds.
 */
public final class PodcastSelectionEvent {
    public final PodcastSelection selection;
    public final PodcastSource restoreState;

    public PodcastSelectionEvent(PodcastSelection selection, PodcastSource restoreState) {
        selection.getClass();
        this.selection = selection;
        this.restoreState = restoreState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PodcastSelectionEvent)) {
            return false;
        }
        PodcastSelectionEvent event = (PodcastSelectionEvent) other;
        return selection.equals(event.selection) && restoreState == event.restoreState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(selection, restoreState);
    }

    @Override
    public String toString() {
        return "PodcastSelectionEvent(selection=" + selection + ", restoreState=" + restoreState + ")";
    }
}
