/*
 * Value object grouping six state parts, with equality, hashing and text built from all of them in
 * declaration order.
 */
package unnamed;

public final class SourceRenderState {
    public final Browse3RadioRowsRenderState rowsRenderState;
    public final SearchState search;
    public final PersonalSnapshot personalBrowseState;
    public final RadioSubFilterSnapshotState subFilterSnapshot;
    public final MoodSnapshot moodSnapshot;
    public final HiddenStationEntries hiddenStationEntries;

    public SourceRenderState(Browse3RadioRowsRenderState rowsRenderState, SearchState search, PersonalSnapshot personalBrowseState, RadioSubFilterSnapshotState subFilterSnapshot, MoodSnapshot moodSnapshot, HiddenStationEntries hiddenStationEntries) {
        this.rowsRenderState = rowsRenderState;
        this.search = search;
        this.personalBrowseState = personalBrowseState;
        this.subFilterSnapshot = subFilterSnapshot;
        this.moodSnapshot = moodSnapshot;
        this.hiddenStationEntries = hiddenStationEntries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceRenderState)) return false;
        SourceRenderState that = (SourceRenderState) other;
        // rowsRenderState, search and hiddenStationEntries are compared with equals directly, so
        // they must be non-null. The personal, sub-filter and mood parts may be null and are
        // compared through PlaybackUtils.objectsEqual.
        return rowsRenderState.equals(that.rowsRenderState)
                && search.equals(that.search)
                && PlaybackUtils.objectsEqual(personalBrowseState, that.personalBrowseState)
                && PlaybackUtils.objectsEqual(subFilterSnapshot, that.subFilterSnapshot)
                && PlaybackUtils.objectsEqual(moodSnapshot, that.moodSnapshot)
                && hiddenStationEntries.equals(that.hiddenStationEntries);
    }

    @Override
    public int hashCode() {
        // Mixes the six hashes in order, multiplying by 31 before each step, and a null optional
        // part adds 0. For example, hashes 1, 2, null, null, null and 3 give 30476196.
        int result = rowsRenderState.hashCode();
        result = (result * 31) + search.hashCode();
        result = (result * 31) + (personalBrowseState == null ? 0 : personalBrowseState.hashCode());
        result = (result * 31) + (subFilterSnapshot == null ? 0 : subFilterSnapshot.hashCode());
        result = (result * 31) + (moodSnapshot == null ? 0 : moodSnapshot.hashCode());
        result = (result * 31) + hiddenStationEntries.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null for any missing optional part.
        return "SourceRenderState(rowsRenderState=" + rowsRenderState + ", search=" + search + ", personalBrowseState=" + personalBrowseState + ", subFilterSnapshot=" + subFilterSnapshot + ", moodSnapshot=" + moodSnapshot + ", hiddenStationEntries=" + hiddenStationEntries + ")";
    }
}
