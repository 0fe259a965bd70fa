package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * The radio browse screen's category chip counts, sub-filter options and snapshots and mood
 * snapshot (BrowsePanelSupplier 16 builds it, the fragment's emptyStateLazy; the fragment reads it
 * as moodController(), getSubFilterRefresher(), subFilterCache() and getEmptyStateHolder()). The
 * constructor takes the arguments in BrowsePanelSupplier 16's order; RadioActionHandler 17 to 20
 * handle the presenter's results with them.
 */
public final class RadioStateController {
    public final Function0 isAdded;
    public final Function0 isSearchActive;
    public final Function0 currentSourceKey;
    public final Function0 activeCategories;
    public final Function0 visibleCategoryChips;
    public final Function0 chipCountContextKey;
    public final Function1 sourceKeyForChip;
    public final Function1 allSubFilterLabel;
    /** Whether sub-filter options for a source key have arrived in the cache. */
    public final Function1 refreshCheck;
    public final Function1 clearSubFilterState;
    public final Function2 requestSubFilterSnapshot;
    public final Function3 subFilterSnapshotAction;
    public final Function0 clearSnapshot;
    public final Function2 moodSnapshotRefresh;
    public final Function2 hideEmptyForMoodRefresh;
    public final Function3 moodSnapshotDecision;
    public final Function2 subFilterOptionsRefresh;
    public final Function3 subFilterOptionsResult;
    public final Function2 categoryCountRefresh;
    public final Function5 categoryCountResult;
    public final Function1 callback18;
    public final Function0 hideMessage;
    public final Function0 startSearchSession;
    /** Refreshes the browse list. */
    public final Function0 refreshAction;
    public final Function1 callback19;
    public final Function1 analyticsLogger;

    public RadioStateController(Function0 isAdded, Function0 isSearchActive, Function0 currentSourceKey, Function0 activeCategories, Function0 visibleCategoryChips, Function0 chipCountContextKey, Function1 sourceKeyForChip, Function1 allSubFilterLabel, Function1 refreshCheck, Function1 clearSubFilterState, Function2 requestSubFilterSnapshot, Function3 subFilterSnapshotAction, Function0 clearSnapshot, Function2 moodSnapshotRefresh, Function2 hideEmptyForMoodRefresh, Function3 moodSnapshotDecision, Function2 subFilterOptionsRefresh, Function3 subFilterOptionsResult, Function2 categoryCountRefresh, Function5 categoryCountResult, Function1 callback18, Function0 hideMessage, Function0 startSearchSession, Function0 refreshAction, Function1 callback19, Function1 analyticsLogger) {
        this.isAdded = isAdded;
        this.isSearchActive = isSearchActive;
        this.currentSourceKey = currentSourceKey;
        this.activeCategories = activeCategories;
        this.visibleCategoryChips = visibleCategoryChips;
        this.chipCountContextKey = chipCountContextKey;
        this.sourceKeyForChip = sourceKeyForChip;
        this.allSubFilterLabel = allSubFilterLabel;
        this.refreshCheck = refreshCheck;
        this.clearSubFilterState = clearSubFilterState;
        this.requestSubFilterSnapshot = requestSubFilterSnapshot;
        this.subFilterSnapshotAction = subFilterSnapshotAction;
        this.clearSnapshot = clearSnapshot;
        this.moodSnapshotRefresh = moodSnapshotRefresh;
        this.hideEmptyForMoodRefresh = hideEmptyForMoodRefresh;
        this.moodSnapshotDecision = moodSnapshotDecision;
        this.subFilterOptionsRefresh = subFilterOptionsRefresh;
        this.subFilterOptionsResult = subFilterOptionsResult;
        this.categoryCountRefresh = categoryCountRefresh;
        this.categoryCountResult = categoryCountResult;
        this.callback18 = callback18;
        this.hideMessage = hideMessage;
        this.startSearchSession = startSearchSession;
        this.refreshAction = refreshAction;
        this.callback19 = callback19;
        this.analyticsLogger = analyticsLogger;
    }

    /** Drops the cached sub-filter snapshot (the fragment's subFilterCache()). */
    public final void clearSubFilterSnapshot() {
        this.clearSnapshot.invoke();
    }

    // RadioActionHandler 17 to 20 and OneArgAction 17 also use the steps below, but no code of the
    // program says which of the fragment's callbacks they are or what the requests do with the
    // presenter's answers.
    public final Function1 setRefreshingAction = value -> {
        throw new UnsupportedOperationException("RadioStateController.setRefreshingAction: not in the first commit");
    };

    public final Function1 setLoading = value -> {
        throw new UnsupportedOperationException("RadioStateController.setLoading: not in the first commit");
    };

    public final Function0 onCategoryReset = () -> {
        throw new UnsupportedOperationException("RadioStateController.onCategoryReset: not in the first commit");
    };

    public final Function0 scheduleCheck = () -> {
        throw new UnsupportedOperationException("RadioStateController.scheduleCheck: not in the first commit");
    };

    public final void refreshSnapshot(BrowseEntry sourceKey) {
        throw new UnsupportedOperationException("RadioStateController.refreshSnapshot: not in the first commit");
    }

    public final void refreshMoodSnapshotIfNeeded(BrowseEntry sourceKey, boolean force) {
        throw new UnsupportedOperationException("RadioStateController.refreshMoodSnapshotIfNeeded: not in the first commit");
    }

    public final void loadRows(BrowseEntry sourceKey, boolean recover) {
        throw new UnsupportedOperationException("RadioStateController.loadRows: not in the first commit");
    }

    public final void applyCachedRows(BrowseEntry sourceKey, Object cachedRows) {
        throw new UnsupportedOperationException("RadioStateController.applyCachedRows: not in the first commit");
    }

    public final void refreshSubFilterOptions(BrowseEntry sourceKey) {
        throw new UnsupportedOperationException("RadioStateController.refreshSubFilterOptions: not in the first commit");
    }

    public final void refreshMoodSnapshot(BrowseEntry sourceKey, boolean force) {
        throw new UnsupportedOperationException("RadioStateController.refreshMoodSnapshot: not in the first commit");
    }

    public final void refreshCategoryChipCounts() {
        throw new UnsupportedOperationException("RadioStateController.refreshCategoryChipCounts: not in the first commit");
    }
}
