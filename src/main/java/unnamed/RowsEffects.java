package unnamed;

/**
 * What a browse load-state change did: applied the pending rows, and announced the first rows.
 */
public final class RowsEffects {
    public final boolean appliedPending;
    public final boolean announcedRows;

    public RowsEffects(boolean appliedPending, boolean announcedRows) {
        this.appliedPending = appliedPending;
        this.announcedRows = announcedRows;
    }
}
