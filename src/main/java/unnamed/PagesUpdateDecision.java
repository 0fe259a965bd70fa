package unnamed;

/**
 * The presenter's pages-updated decision (Browse1 4): the action, whether the rows belong to the current source,
 * whether a source switch to it is complete, and whether there are rows to report.
 */
public final class PagesUpdateDecision {
    public final PagesUpdateAction action;
    public final boolean matchesSource;
    public final boolean switchCompleted;
    public final boolean hasRows;

    public PagesUpdateDecision(PagesUpdateAction action, boolean matchesSource, boolean switchCompleted, boolean hasRows) {
        this.action = action;
        this.matchesSource = matchesSource;
        this.switchCompleted = switchCompleted;
        this.hasRows = hasRows;
    }
}
