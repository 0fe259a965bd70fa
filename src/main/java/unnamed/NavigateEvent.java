package unnamed;

/**
 * Asks the local music screen to show target. hasPermission tells whether media may be read;
 * fromHistory is set when the target comes off the back stack.
 */
public final class NavigateEvent implements SongAction {
    public final BrowseTarget target;
    public final boolean hasPermission;
    public final boolean fromHistory;

    public NavigateEvent(BrowseTarget target, boolean hasPermission, boolean fromHistory) {
        target.getClass();
        this.target = target;
        this.hasPermission = hasPermission;
        this.fromHistory = fromHistory;
    }

    @Override
    public final String toString() {
        return "NavigateEvent(target=" + target + ", hasPermission=" + hasPermission + ", fromHistory=" + fromHistory + ")";
    }
}
