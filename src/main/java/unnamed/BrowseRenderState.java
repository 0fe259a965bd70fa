package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The steps the radio browse list is rendered with (OneArgAction 7, the fragment's renderStateLazy,
 * which PersonalBindings takes): the search query view, the presenter's state, the mood and
 * sub-filter chips, the current source key, the header title and list container, the station
 * matcher's paging-data steps (source, sub-filter, mood), the presenter's hidden-entry filter and
 * search steps, and the debug log. The arguments keep OneArgAction 7's order.
 */
public final class BrowseRenderState {
    public final Function0 queryView;
    public final Function0 presenterState;
    public final Function0 moodChips;
    public final Function0 subFilterChips;
    public final Function0 currentSourceKey;
    public final Function0 titleView;
    public final Function0 listContainer;
    public final Function3 buildSourcePagingData;
    public final Function3 applySubFilterPagingData;
    public final Function3 applyMoodPagingData;
    public final Function2 filterHiddenStationEntries;
    public final Function1 searchFilterQuery;
    public final Function2 matchesSearchQuery;
    public final Function1 isVisibleRadioSearchItem;
    public final Function3 searchPagingFlowTarget;
    public final Function2 shouldSubmitPagingData;
    public final Function1 logDebug;

    public BrowseRenderState(Function0 queryView, Function0 presenterState, Function0 moodChips, Function0 subFilterChips,
            Function0 currentSourceKey, Function0 titleView, Function0 listContainer, Function3 buildSourcePagingData,
            Function3 applySubFilterPagingData, Function3 applyMoodPagingData, Function2 filterHiddenStationEntries,
            Function1 searchFilterQuery, Function2 matchesSearchQuery, Function1 isVisibleRadioSearchItem,
            Function3 searchPagingFlowTarget, Function2 shouldSubmitPagingData, Function1 logDebug) {
        this.queryView = queryView;
        this.presenterState = presenterState;
        this.moodChips = moodChips;
        this.subFilterChips = subFilterChips;
        this.currentSourceKey = currentSourceKey;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.buildSourcePagingData = buildSourcePagingData;
        this.applySubFilterPagingData = applySubFilterPagingData;
        this.applyMoodPagingData = applyMoodPagingData;
        this.filterHiddenStationEntries = filterHiddenStationEntries;
        this.searchFilterQuery = searchFilterQuery;
        this.matchesSearchQuery = matchesSearchQuery;
        this.isVisibleRadioSearchItem = isVisibleRadioSearchItem;
        this.searchPagingFlowTarget = searchPagingFlowTarget;
        this.shouldSubmitPagingData = shouldSubmitPagingData;
        this.logDebug = logDebug;
    }
}
