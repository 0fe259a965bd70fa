package unnamed;

/**
 * A snapshot handed downstream with the page size it was collected at (SuspendEmitter's default
 * kind).
 */
public final class QPending {
    public final int pageSize;
    public final ItemSnapshot snapshot;

    public QPending(int pageSize, ItemSnapshot snapshot) {
        this.pageSize = pageSize;
        this.snapshot = snapshot;
    }
}
