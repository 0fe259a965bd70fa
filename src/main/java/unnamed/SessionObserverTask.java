package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Observes the podcast browse list's paging adapter while the view lives: each refresh load state
 * goes to the session's load-state callback with the adapter's item count, and each pages update to its
 * pages-updated callback. The list's pages come from the session's paging-data builder: for each change of
 * the shown record or the search's query, the personal tab's state, the catalog's selected source or the rows
 * its internet load kept, a PagingEmission (the personal state only while its tab is shown; the live paging
 * data is the catalog pager's, BrowseViewModel.stationPages) is built into paging data for the adapter.
 */
public final class SessionObserverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner owner;
    public final PodcastBrowseController session;
    public final RadioPagingAdapter adapter;
    public final int kind;

    public SessionObserverTask(LifecycleOwner owner, PodcastBrowseController session, RadioPagingAdapter adapter, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.session = session;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionObserverTask(this.owner, this.session, this.adapter, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionObserverTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PodcastBrowseCallbacks callbacks = this.session.callbacks;
        RadioPagingAdapter pagingAdapter = this.adapter;
        CoroutineScope viewScope = StationUtils.getOrCreateScope(this.owner.getLifecycle());
        // The adapter's uiDispatcher is its pager's load-state flow, and loadState its pages-updated
        // flow (PrefetchPager.channelFlow and loadStateHolder); the callback takes the refresh state.
        FlowKt.launchIn(FlowKt.onEach(pagingAdapter.uiDispatcher,
                (states, continuation) -> callbacks.onLoadState.invoke(((LoadStateSnapshot) states).source.head, pagingAdapter.getItemCount())), viewScope);
        FlowKt.launchIn(FlowKt.onEach(pagingAdapter.loadState,
                (updated, continuation) -> callbacks.onPagesUpdated.invoke(pagingAdapter)), viewScope);
        BrowseViewModel2 viewModel = this.session.viewModel;
        kotlinx.coroutines.flow.Flow records = FlowKt.distinctUntilChanged(FlowKt.mapLatest(viewModel.stateStore.flow,
                (state, continuation) -> new kotlin.Pair(((SearchViewState) state).record, ((SearchViewState) state).browseState.query)));
        kotlinx.coroutines.flow.Flow emissions = FlowKt.combine(records, viewModel.personalState, this.session.catalog.stationPages, viewModel.cachedRecords,
                (record, personal, paging, cached, continuation) -> {
                    PodcastRecord shown = (PodcastRecord) ((kotlin.Pair) record).getFirst();
                    PodcastPersonalBrowseState tab = (PodcastPersonalBrowseState) personal;
                    return new PagingEmission(tab != null && shown.personalSource != null && tab.source == shown.personalSource ? tab : null,
                            (BrowseSourcePagingData) paging, (CachedRecords) cached);
                });
        FlowKt.launchIn(FlowKt.mapLatest(emissions,
                (emission, continuation) -> pagingAdapter.collectPagingData((ImageLoaderConfig) this.session.pagingDataBuilder.invoke(emission), continuation)), viewScope);
        return Unit.INSTANCE;
    }
}
