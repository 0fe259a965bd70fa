package unnamed;

/**
 * The recordings list whose sort direction DispatchLambda kind 23 toggles, stores and applies.
 */
public abstract class SortableRecordingList {
    /** Whether the list sorts ascending. */
    public boolean sortAscending;

    /** Shows the list again in the current order. */
    public abstract void showSorted();
}
