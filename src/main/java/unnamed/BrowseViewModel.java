/*
 * Holds the browse screen's selection state as five MutableStateFlow fields (genre, sort order,
 * needs-fetch flag, view mode, page index) and passes all five together into one CombinedFlow with
 * a RowFilter. That CombinedFlow goes, with a FlowTransform2 bound to this view model, into a
 * FlowPipeline that becomes stationPages. Each setter writes into those flows, so every accepted
 * change becomes a new input to that pipeline. buildState turns one BrowseRequest into a paged
 * station flow shared in this view model's scope, using the Browse3Repository made here. The
 * repository and DownloadDeps share one SharedEventBus.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import android.app.Application;

public final class BrowseViewModel extends AppViewModel {
    /** The running playRadio launch (ActionHandler 21 cancels it before the next). */
    public Job playbackJob;

    /**
     * Built once in the constructor; buildState reads its DAO and dispatchers for every request.
     */
    public final Browse3Repository stationSource;
    public final DownloadDeps savedStateHandle;

    // --- State Controls ---
    public final MutableStateFlow selectedGenre;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow viewMode;
    public final MutableStateFlow pageIndex;

    /**
     * The third argument true selects access order: a get or put moves that key to the end, so
     * iteration starts at the least recently used entry.
     */
    public final java.util.LinkedHashMap pagingConfig;

    public final FlowPipeline stationPages;

    public BrowseViewModel(Application application) {
        super(application);
        application.getClass();
        SharedEventBus events = new SharedEventBus();
        Browse3Repository source = new Browse3Repository(application, events);
        this.stationSource = source;
        DownloadDeps deps = new DownloadDeps(events);
        this.savedStateHandle = deps;

        // Starting state is genre TOP, sort POPULAR, no forced fetch, LARGE view and page 0.
        this.selectedGenre = StationUtils.wrapNullable(TopRadioCachePolicy.TOP);
        this.sortOrder = StationUtils.wrapNullable(SortMode.POPULAR);
        this.isLoading = StationUtils.wrapNullable(false);
        this.viewMode = StationUtils.wrapNullable(BrowsePagingProfile.LARGE);
        this.pageIndex = StationUtils.wrapNullable(0);

        this.pagingConfig = new java.util.LinkedHashMap(0, 0.75f, true);

        RowFilter filterLambda = new RowFilter(null);

        Flow merged = new CombinedFlow(new Flow[]{this.selectedGenre, this.pageIndex, this.sortOrder, this.isLoading, this.viewMode}, filterLambda, 3);

        FlowTransform2 mainLogic = new FlowTransform2(null, this, 0);

        int fallback = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
        BufferOverflow strategy = BufferOverflow.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        FlowPipeline state = new FlowPipeline(mainLogic, merged, context, -2, strategy);
        this.stationPages = state;
    }

    /**
     * The getClass calls throw NullPointerException when the request's key, sort order or paging
     * profile is null, before any paging object is built.
     */
    public final CombinedFlow buildState(BrowseRequest state) {
        BrowseEntry genre = state.key;
        SortMode mode = state.sortOrder;
        boolean INV_INDEX = state.refresh;
        BrowsePagingProfile profile = state.pagingProfile;

        Browse3Repository source = this.stationSource;
        source.getClass();
        genre.getClass();
        mode.getClass();
        profile.getClass();

        String path = genre.id;
        int size = profile.initialLoadSize;
        int threshold = profile.prefetchDistance;
        // Prefetch distance is passed first and initial load size second.
        ColorPair config = new ColorPair(threshold, size);

        ConnectionManager store = new ConnectionManager(genre, source.getDao(), source, source.getDispatchers());
        // The fetcher is given the genre's id as its path, together with the request's refresh
        // flag.
        SourceFetcher database = new SourceFetcher(mode, INV_INDEX, source, path);

        BrowseLoader controller = new BrowseLoader(new RenderPageSuspend(database, null), config, store);
        // The loader's flow is wrapped in FlowLimit with 6 and then shared through
        // SearchKeyUtils.toSharedFlow in this view model's scope.
        ScopedFlow ext = SearchKeyUtils.toSharedFlow(new FlowLimit(controller.flow, 6), MediaUtils3.getViewModelScope(this));

        // The result pairs the shared flow with the request it was built from.
        return new CombinedFlow(ext, state, 0);
    }

    public final void incrementPage() {
        MutableStateFlow state = this.pageIndex;
        // Reads the current index and writes it plus one, for example 0 becomes 1, and that new
        // value reaches the pipeline.
        Integer next = ((Number) state.getValue()).intValue() + 1;
        state.getClass();
        state.setValue(next);
    }

    public final void setSortOrder(SortMode order, boolean needsFetch) {
        order.getClass();
        MutableStateFlow stateFlow = this.sortOrder;
        Object mode = stateFlow.getValue();
        MutableStateFlow INV_INDEX = this.isLoading;
        // Sort order is compared by reference and the flag by value. When either differs, both
        // flows are written, sort order first; calling again with the same pair writes nothing.
        if (mode != order || ((Boolean) INV_INDEX.getValue()).booleanValue() != needsFetch) {
            stateFlow.getClass();
            stateFlow.setValue(order);
            Boolean cache = needsFetch;
            INV_INDEX.getClass();
            INV_INDEX.setValue(cache);
        }
    }

    /** Loads the current source again from the network: the request's needs-fetch flag (setSortOrder's) is set. */
    public final void refresh() {
        this.isLoading.setValue(Boolean.TRUE);
    }

    /** Loads the current source again without forcing a fetch, so its cached rows serve. */
    public final void reloadCurrentSourceFromCache() {
        this.isLoading.setValue(Boolean.FALSE);
    }

    public final void setSelectedGenre(BrowseEntry key) {
        key.getClass();
        MutableStateFlow stateFlow = this.selectedGenre;
        // Uses objectsEqual rather than reference comparison, so an equal but distinct key is not
        // written again.
        if (!PlaybackUtils.objectsEqual(stateFlow.getValue(), key)) {
            stateFlow.getClass();
            stateFlow.setValue(key);
        }
    }
}
