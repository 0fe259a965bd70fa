package unnamed;

/**
 * Whether a loaded page already has rows and counts, so a refresh can skip them.
 */
public final class RowCounts {
    public final boolean hasRows;
    public final boolean hasCounts;

    public RowCounts(boolean hasRows, boolean hasCounts) {
        this.hasRows = hasRows;
        this.hasCounts = hasCounts;
    }
}
