package unnamed;

/**
 * The load states a paging adapter reports: the source's and the mediator's (null without one).
 * MultiRoleHolder.updateState also stores the refresh, prepend and append states it combined
 * from them (head, middle, tail); a snapshot made from the two groups alone leaves those null.
 */
public final class LoadStateSnapshot {
    public final PageLoadState head;
    public final PageLoadState middle;
    public final PageLoadState tail;
    public final StateGroup source;
    public final StateGroup mediator;

    public LoadStateSnapshot(StateGroup source, StateGroup mediator) {
        this(null, null, null, source, mediator);
    }

    public LoadStateSnapshot(PageLoadState head, PageLoadState middle, PageLoadState tail, StateGroup source, StateGroup mediator) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
        this.source = source;
        this.mediator = mediator;
    }

    /** Equal when every state is, so an unchanged combination notifies nobody. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadStateSnapshot)) {
            return false;
        }
        LoadStateSnapshot states = (LoadStateSnapshot) other;
        return java.util.Objects.equals(head, states.head) && java.util.Objects.equals(middle, states.middle)
                && java.util.Objects.equals(tail, states.tail) && java.util.Objects.equals(source, states.source)
                && java.util.Objects.equals(mediator, states.mediator);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(head, middle, tail, source, mediator);
    }
}
