package unnamed;

/**
 * The radio browse screen's sub-filter, mood snapshot and category chip count refreshes (its
 * getSubFilterRefresher(), referenced by BrowseFragmentAccessor 1 for the source selector).
 */
public final class SubFilterRefresher {
    // No code of the program says what these refreshes load (the creator of this class is not in
    // the first commit).
    public final void refreshSubFilterOptions(BrowseEntry sourceKey) {
        throw new UnsupportedOperationException("SubFilterRefresher.refreshSubFilterOptions: not in the first commit");
    }

    public final void refreshMoodSnapshot(BrowseEntry sourceKey, boolean force) {
        throw new UnsupportedOperationException("SubFilterRefresher.refreshMoodSnapshot: not in the first commit");
    }

    public final void refreshCategoryChipCounts() {
        throw new UnsupportedOperationException("SubFilterRefresher.refreshCategoryChipCounts: not in the first commit");
    }
}
