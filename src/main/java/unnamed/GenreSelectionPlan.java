package unnamed;

/**
 * How loaded sub-filter options are handled: the action, the selected query after it, whether the
 * selected snapshot loads, whether the source is the top list, and whether the chips, the header
 * and the rows take the new options (all three only when the options were not ignored).
 */
public final class GenreSelectionPlan {
    public final SelectionBehavior action;
    public final String currentQuery;
    public final boolean loadSelected;
    public final boolean isDefaultKey;
    public final boolean updateChips;
    public final boolean updateHeader;
    public final boolean updateRows;

    public GenreSelectionPlan(SelectionBehavior action, String currentQuery, boolean loadSelected, boolean isDefaultKey,
                              boolean updateChips, boolean updateHeader, boolean updateRows) {
        this.action = action;
        this.currentQuery = currentQuery;
        this.loadSelected = loadSelected;
        this.isDefaultKey = isDefaultKey;
        this.updateChips = updateChips;
        this.updateHeader = updateHeader;
        this.updateRows = updateRows;
    }
}
