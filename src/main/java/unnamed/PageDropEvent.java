package unnamed;

/**
 * Pages dropped at the end that the load type names.
 */
public final class PageDropEvent extends PageEvent {
    public final Object loadType;

    public PageDropEvent(Object loadType) {
        this.loadType = loadType;
    }
}
