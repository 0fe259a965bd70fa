package unnamed;

/**
 * The decision on a paging load-state change of the browse rows: the rows state, whether they
 * stay loading, and the flags the rows and the skeleton are updated from.
 */
public final class RowsDecision {
    public final RowsState state;
    public final boolean loading;
    public final boolean applyPending;
    public final boolean firstRows;
    public final boolean noPendingRows;
    public final boolean notLoading;
    public final boolean hasRows;
    public final boolean initialError;

    /** defaultsMask is the Kotlin default-argument mask of the call; the values given stand. */
    public RowsDecision(RowsState state, boolean loading, boolean applyPending, boolean firstRows, boolean noPendingRows,
                        boolean notLoading, boolean hasRows, boolean initialError, int defaultsMask) {
        this.state = state;
        this.loading = loading;
        this.applyPending = applyPending;
        this.firstRows = firstRows;
        this.noPendingRows = noPendingRows;
        this.notLoading = notLoading;
        this.hasRows = hasRows;
        this.initialError = initialError;
    }
}
