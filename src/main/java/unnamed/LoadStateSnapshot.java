package unnamed;

/**
 * The load states a paging adapter reports: the source's and the mediator's (null without one).
 */
public final class LoadStateSnapshot {
    public final tp2 source;
    public final tp2 mediator;

    public LoadStateSnapshot(tp2 source, tp2 mediator) {
        this.source = source;
        this.mediator = mediator;
    }
}
