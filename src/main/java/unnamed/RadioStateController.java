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
        this.setRefreshingAction = callback18;
        this.setLoading = callback19;
        this.onCategoryReset = () -> clearSubFilterState.invoke(Boolean.TRUE);
        this.scheduleCheck = startSearchSession;
    }

    /** Drops the cached sub-filter snapshot (the fragment's subFilterCache()). */
    public final void clearSubFilterSnapshot() {
        this.clearSnapshot.invoke();
    }

    /**
     * The fragment's refreshing flag (the one-argument callback handed in after the category count
     * steps): set while chip counts load, cleared by their result (RadioActionHandler 17).
     */
    public final Function1 setRefreshingAction;

    /**
     * The fragment's loading flag (the one-argument callback handed in after refreshAction): set
     * while a sub-filter snapshot loads, cleared by its result (RadioActionHandler 18).
     */
    public final Function1 setLoading;

    /** A source switch that resets the category drops the sub-filter state and its selection. */
    public final Function0 onCategoryReset;

    /** A ranked mood snapshot with stations schedules the check of the list drawn for it (RadioFragmentLambda 14). */
    public final Function0 scheduleCheck;

    /** Requests the snapshot of the sub-filter selected for this source; loading while it loads. */
    public final void refreshSnapshot(BrowseEntry sourceKey) {
        RadioSubFilterOptionsRefreshResult options = (RadioSubFilterOptionsRefreshResult) subFilterOptionsRefresh.invoke(sourceKey, allSubFilterLabel.invoke(sourceKey));
        requestSnapshot(sourceKey, options.filterKey);
    }

    /** The mood snapshot of this source, while the fragment is attached. */
    public final void refreshMoodSnapshotIfNeeded(BrowseEntry sourceKey, boolean force) {
        if (((Boolean) isAdded.invoke()).booleanValue()) {
            refreshMoodSnapshot(sourceKey, force);
        }
    }

    /**
     * Loads what the rows of a source show beside the list: its sub-filter options (and the selected
     * sub-filter's snapshot), its mood snapshot (forced on recover) and the category chip counts.
     */
    public final void loadRows(BrowseEntry sourceKey, boolean recover) {
        refreshSubFilterOptions(sourceKey);
        refreshMoodSnapshot(sourceKey, recover);
        refreshCategoryChipCounts();
    }

    /**
     * Sub-filter options that keep the selected sub-filter (RadioActionHandler 19, the plan's loadSelected with its
     * query): that sub-filter's snapshot is requested, loading while it loads.
     */
    public final void applyCachedRows(BrowseEntry sourceKey, Object selectedQuery) {
        requestSnapshot(sourceKey, (String) selectedQuery);
    }

    /**
     * Refreshes the sub-filter options of a source; when they are already there and a sub-filter
     * is selected, its snapshot is requested.
     */
    public final void refreshSubFilterOptions(BrowseEntry sourceKey) {
        if (!((Boolean) isAdded.invoke()).booleanValue()) {
            return;
        }
        RadioSubFilterOptionsRefreshResult options = (RadioSubFilterOptionsRefreshResult) subFilterOptionsRefresh.invoke(sourceKey, allSubFilterLabel.invoke(sourceKey));
        if (options.requestSnapshot) {
            requestSnapshot(sourceKey, options.filterKey);
        }
    }

    private void requestSnapshot(BrowseEntry sourceKey, String filterKey) {
        if (((Boolean) requestSubFilterSnapshot.invoke(sourceKey, filterKey)).booleanValue()) {
            setLoading.invoke(Boolean.TRUE);
        }
    }

    /** Refreshes the mood snapshot; the empty message hides while a search's snapshot loads. */
    public final void refreshMoodSnapshot(BrowseEntry sourceKey, boolean force) {
        RadioMoodSnapshotRefreshResult result = (RadioMoodSnapshotRefreshResult) moodSnapshotRefresh.invoke(sourceKey, Boolean.valueOf(force));
        if (((Boolean) hideEmptyForMoodRefresh.invoke(isSearchActive.invoke(), Boolean.valueOf(result.loading))).booleanValue()) {
            hideMessage.invoke();
        }
    }

    /** Refreshes the counts of the visible category chips; refreshing while they load. */
    public final void refreshCategoryChipCounts() {
        if (((Boolean) categoryCountRefresh.invoke(chipCountContextKey.invoke(), visibleCategoryChips.invoke())).booleanValue()) {
            setRefreshingAction.invoke(Boolean.TRUE);
        }
    }

    /** The source the rows were last loaded for, and whether they may be shown for it. */
    public BrowseEntry currentSource;
    public boolean isReady = true;

    /** Recovering a source marks the controller not ready until it is told the source again. */
    public final Function1 ready = value -> {
        isReady = ((Boolean) value).booleanValue();
        return kotlin.Unit.INSTANCE;
    };

    public final void setCurrentSource(BrowseEntry sourceKey) {
        currentSource = sourceKey;
        isReady = true;
    }
}
