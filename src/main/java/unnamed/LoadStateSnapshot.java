package unnamed;

/**
 * The load states a paging adapter reports: the source's and the mediator's (null without one).
 */
public final class LoadStateSnapshot {
    public final StateGroup source;
    public final StateGroup mediator;

    public LoadStateSnapshot(StateGroup source, StateGroup mediator) {
        this.source = source;
        this.mediator = mediator;
    }
}
