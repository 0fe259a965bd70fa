package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * What the radio browse screen observes while its view lives (OneArgAction 23, the fragment's
 * queueBindingLazy; Browse1's default case starts it over the view's lifecycle through
 * PersonalBindingsStarter): the render steps, the flow suppliers (the station list view model's personal
 * state and chip profile, the presenter's browse state and results, the header flow), the handlers
 * of those flows and of the presenter's results (RadioActionHandler 15 to 27), and the load-state
 * collectors. The arguments keep OneArgAction 23's order.
 */
public final class PersonalBindings {
    public final BrowseRenderState renderState;
    public final Function0 personalStateFlow;
    public final Function0 chipProfileFlow;
    public final Function1 selector;
    public final Function0 browseStateFlow;
    public final Function0 resultsFlow;
    public final Function0 headerFlow;
    public final Function1 renderBrowseState;
    public final Function1 onPersonalState;
    public final Function1 onChipProfile;
    public final Function0 requestHiddenStationEntries;
    public final Function1 callback28;
    public final Function1 onRecommendedNetworkLoad;
    public final Function1 onFixedDirectoryLoad;
    public final Function1 onCategoryCounts;
    public final Function1 onSubFilterSnapshot;
    public final Function1 onSubFilterOptions;
    public final Function1 onMoodSnapshot;
    public final Function1 onSourceSwitchProbe;
    public final Function1 onSourceSwitchTimeout;
    public final Function1 callback29;
    public final Function1 onRemoteSearchFeedback;
    public final Function1 onRenderRecovery;
    public final Function1 scrollRestore;
    public final Function1 onEmptyStateReveal;
    public final Function1 onLanguagePickerOptions;
    public final Function1 onPlaybackStartRequest;
    public final Function0 refreshCurrentPlaybackSelection;
    public final Function2 playbackBlock;
    public final Function1 consumeAsyncResult;
    public final Function2 loadStateCollectors;

    public PersonalBindings(BrowseRenderState renderState, Function0 personalStateFlow, Function0 chipProfileFlow,
            Function1 selector, Function0 browseStateFlow, Function0 resultsFlow, Function0 headerFlow,
            Function1 renderBrowseState, Function1 onPersonalState, Function1 onChipProfile,
            Function0 requestHiddenStationEntries, Function1 callback28, Function1 onRecommendedNetworkLoad,
            Function1 onFixedDirectoryLoad, Function1 onCategoryCounts, Function1 onSubFilterSnapshot,
            Function1 onSubFilterOptions, Function1 onMoodSnapshot, Function1 onSourceSwitchProbe,
            Function1 onSourceSwitchTimeout, Function1 callback29, Function1 onRemoteSearchFeedback,
            Function1 onRenderRecovery, Function1 scrollRestore, Function1 onEmptyStateReveal,
            Function1 onLanguagePickerOptions, Function1 onPlaybackStartRequest,
            Function0 refreshCurrentPlaybackSelection, Function2 playbackBlock, Function1 consumeAsyncResult,
            Function2 loadStateCollectors) {
        this.renderState = renderState;
        this.personalStateFlow = personalStateFlow;
        this.chipProfileFlow = chipProfileFlow;
        this.selector = selector;
        this.browseStateFlow = browseStateFlow;
        this.resultsFlow = resultsFlow;
        this.headerFlow = headerFlow;
        this.renderBrowseState = renderBrowseState;
        this.onPersonalState = onPersonalState;
        this.onChipProfile = onChipProfile;
        this.requestHiddenStationEntries = requestHiddenStationEntries;
        this.callback28 = callback28;
        this.onRecommendedNetworkLoad = onRecommendedNetworkLoad;
        this.onFixedDirectoryLoad = onFixedDirectoryLoad;
        this.onCategoryCounts = onCategoryCounts;
        this.onSubFilterSnapshot = onSubFilterSnapshot;
        this.onSubFilterOptions = onSubFilterOptions;
        this.onMoodSnapshot = onMoodSnapshot;
        this.onSourceSwitchProbe = onSourceSwitchProbe;
        this.onSourceSwitchTimeout = onSourceSwitchTimeout;
        this.callback29 = callback29;
        this.onRemoteSearchFeedback = onRemoteSearchFeedback;
        this.onRenderRecovery = onRenderRecovery;
        this.scrollRestore = scrollRestore;
        this.onEmptyStateReveal = onEmptyStateReveal;
        this.onLanguagePickerOptions = onLanguagePickerOptions;
        this.onPlaybackStartRequest = onPlaybackStartRequest;
        this.refreshCurrentPlaybackSelection = refreshCurrentPlaybackSelection;
        this.playbackBlock = playbackBlock;
        this.consumeAsyncResult = consumeAsyncResult;
        this.loadStateCollectors = loadStateCollectors;
    }

    /**
     * Observes, in the view's scope: the browse state, rendered as it changes; the presenter's
     * results, each handed to its handler; the personal source's state and the personal chips'
     * counts, handed to the personal controller; the station pages of the shown source or search, handed
     * to the list (StationPages); the list's load states and page updates.
     */
    public final void bind(CoroutineScope viewScope, RadioPagingAdapter adapter, Browse3Repository repository, RadioBrowseSearchViewModel search) {
        FlowKt.launchIn(FlowKt.onEach((Flow) browseStateFlow.invoke(),
                (state, continuation) -> renderBrowseState.invoke(state)), viewScope);
        FlowKt.launchIn(FlowKt.onEach((Flow) resultsFlow.invoke(), (event, continuation) -> {
            dispatch(event);
            return Unit.INSTANCE;
        }), viewScope);
        FlowKt.launchIn(FlowKt.onEach((Flow) personalStateFlow.invoke(),
                (state, continuation) -> onPersonalState.invoke(state)), viewScope);
        FlowKt.launchIn(FlowKt.onEach((Flow) chipProfileFlow.invoke(),
                (profile, continuation) -> onChipProfile.invoke(profile)), viewScope);
        StationPagesKt.collectStationPages(this, repository, adapter, search, viewScope);
        // The list's load states and page updates (RadioFragmentBiAction 4's two collectors).
        loadStateCollectors.invoke(viewScope, adapter);
    }

    /**
     * Hands one of the presenter's results (a Browse3RadioAsyncResult event) to the handler of its result
     * type; a sequenced one (SequencedResultEnvelope) is consumed by its sequence once handled.
     */
    public final void dispatch(Object event) {
        if (event instanceof SequencedResultEnvelope) {
            SequencedResultEnvelope envelope = (SequencedResultEnvelope) event;
            dispatch(envelope.result);
            consumeAsyncResult.invoke(Long.valueOf(envelope.sequence));
        } else if (event instanceof RecommendedNetworkLoaded) {
            onRecommendedNetworkLoad.invoke(((RecommendedNetworkLoaded) event).result);
        } else if (event instanceof FixedDirectoryLoaded) {
            onFixedDirectoryLoad.invoke(((FixedDirectoryLoaded) event).result);
        } else if (event instanceof CategoryCountsLoaded) {
            onCategoryCounts.invoke(((CategoryCountsLoaded) event).result);
        } else if (event instanceof SubFilterSnapshotLoaded) {
            onSubFilterSnapshot.invoke(((SubFilterSnapshotLoaded) event).result);
        } else if (event instanceof SnapshotLoaded) {
            onMoodSnapshot.invoke(((SnapshotLoaded) event).result);
        } else if (event instanceof SourceSwitchProbed) {
            onSourceSwitchProbe.invoke(((SourceSwitchProbed) event).result);
        } else if (event instanceof SourceSwitchTimedOut) {
            onSourceSwitchTimeout.invoke(((SourceSwitchTimedOut) event).result);
        } else if (event instanceof SearchFeedbackAction) {
            onRemoteSearchFeedback.invoke(((SearchFeedbackAction) event).event);
        } else if (event instanceof BackStackPopAction) {
            onRenderRecovery.invoke(((BackStackPopAction) event).result);
        } else if (event instanceof EmptyStateReveal) {
            onEmptyStateReveal.invoke(((EmptyStateReveal) event).result);
        } else if (event instanceof LanguagePickerOptionsLoaded) {
            onLanguagePickerOptions.invoke(((LanguagePickerOptionsLoaded) event).result);
        }
    }
}
