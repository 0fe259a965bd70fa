package unnamed;

/**
 * What the presenter's applySubFilterSelection decided for a sub-filter chip tap: whether anything
 * changed, the chosen value, the follow-up steps MoodChipController runs, and the reason the
 * results renderer inspects an empty render for (null when nothing changed).
 */
public final class SubFilterSelectionResult {
    public final boolean changed;
    public final String subfilterValue;
    public final boolean save;
    public final boolean notifySource;
    public final boolean refreshSubfilters;
    public final boolean selectionChanged;
    public final boolean filtersChanged;
    public final boolean resetFilters;
    public final boolean stopRefreshing;
    public final String label;

    public SubFilterSelectionResult(boolean changed, String subfilterValue, boolean save, boolean notifySource,
            boolean refreshSubfilters, boolean selectionChanged, boolean filtersChanged, boolean resetFilters,
            boolean stopRefreshing, String label) {
        this.changed = changed;
        this.subfilterValue = subfilterValue;
        this.save = save;
        this.notifySource = notifySource;
        this.refreshSubfilters = refreshSubfilters;
        this.selectionChanged = selectionChanged;
        this.filtersChanged = filtersChanged;
        this.resetFilters = resetFilters;
        this.stopRefreshing = stopRefreshing;
        this.label = label;
    }
}
