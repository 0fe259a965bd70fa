package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Browse3Presenter's browse repository (Browse3FactoryFunction case 7): the browse list's rows
 * status, the source switch's loading and the personal source shown. It reads the browse state
 * through its StateSource and changes it through the presenter's onIntent and
 * dispatchTransientResult steps; the remote search's isActive and pauseSessionPreservingQuery and
 * the category browse's selectCategoryForBrowseIfChanged and advanceBrowseGeneration are handed in
 * as bound references.
 */
public final class BrowseRepository {
    public final Context context;
    public final StateSource state;
    public final OneArgFunction onIntent;
    /** Takes the reducers of the transient UI state. */
    public final OneArgFunction onEvent;
    public final KeyedJobScope scope;
    public final EmojiAndNetworkInitializer settings;
    public final Function0 isSearchActive;
    public final Function1 selectCategoryForBrowseIfChanged;
    public final Function1 advanceBrowseGeneration;
    public final Function0 pauseSessionPreservingQuery;
    public final Function0 disableBrowseController;
    /** state and onEvent again, under the names the browse lambdas read. */
    public final StateSource stateProvider;
    public final StateSource source;
    public final StateSource store;
    public final OneArgFunction dispatcher;
    /** The screen's one-off results (RecommendedNetworkLoaded and the like), the scope's events. */
    public final KeyedJobScope.Events events;
    /** The presenter's station cache and loader; the recommended network load runs on it. */
    public final Browse3Repository dataSource;

    public BrowseRepository(Context context, StateSource state, OneArgFunction onIntent, OneArgFunction onEvent,
            KeyedJobScope scope, EmojiAndNetworkInitializer settings, Function0 isSearchActive,
            Function1 selectCategoryForBrowseIfChanged, Function1 advanceBrowseGeneration,
            Function0 pauseSessionPreservingQuery, Function0 disableBrowseController, Browse3Repository dataSource) {
        this.context = context;
        this.state = state;
        this.onIntent = onIntent;
        this.onEvent = onEvent;
        this.scope = scope;
        this.settings = settings;
        this.isSearchActive = isSearchActive;
        this.selectCategoryForBrowseIfChanged = selectCategoryForBrowseIfChanged;
        this.advanceBrowseGeneration = advanceBrowseGeneration;
        this.pauseSessionPreservingQuery = pauseSessionPreservingQuery;
        this.disableBrowseController = disableBrowseController;
        this.stateProvider = state;
        this.source = state;
        this.store = state;
        this.dispatcher = onEvent;
        this.events = scope.events;
        this.dataSource = dataSource;
    }

    private Browse3RadioTransientUiState transientState() {
        return ((Browse3RadioBrowseState) state.get()).transientUiState;
    }

    /** True while generation is the current browse generation and sourceKey the source shown. */
    public final boolean isCurrent(int generation, String sourceKey) {
        Browse3RadioTransientUiState transientState = transientState();
        return transientState.browseGeneration == generation
                && PlaybackUtils.objectsEqual(transientState.displayedSourceKey, sourceKey);
    }

    /** Marks the source switch as waiting for its pages, or clears that mark. */
    public final void setLoading(boolean loading) {
        onEvent.invoke(new OneArgFunction() {
            @Override
            public Object invoke(Object value) {
                return Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) value, 0, 0, null, null, null,
                        null, null, 0, 0, loading, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0,
                        ~(1 << 9), 255);
            }
        });
    }

    /**
     * Whether the recommended rows of entry must first come from the network: its local rows were
     * looked for and none were found.
     */
    public final RecommendationLoadMode getRecommendationMode(BrowseEntry entry) {
        Browse3RadioTransientUiState transientState = transientState();
        return !transientState.localAvailable && PlaybackUtils.objectsEqual(transientState.localAvailabilitySourceKey, entry.sourceKey)
                ? RecommendationLoadMode.RecommendedNeedsNetworkLoad : RecommendationLoadMode.Default;
    }

    /** Sets the rows status of sourceKey, with the reason logged beside it. */
    public final void setLoadState(LoadState loadState, String sourceKey, String reason) {
        onEvent.invoke(new OneArgFunction() {
            @Override
            public Object invoke(Object value) {
                return BrowseResultMapper.applyLoadState((Browse3RadioTransientUiState) value, loadState, sourceKey, reason);
            }
        });
    }

    /** The same as setLoadState. */
    public final void updateRowsStatus(LoadState loadState, String sourceKey, String reason) {
        setLoadState(loadState, sourceKey, reason);
    }

    /** Shows the rows of a personal source: the displayed source key becomes its route. */
    public final void setDisplayedPersonalSource(PlaylistSource personalSource) {
        onEvent.invoke(new BrowseFunction(AnimatorAttributes.selectionKey(personalSource, null), 9));
    }

    /** Shows the rows of a saved playlist. */
    public final void setDisplayedPlaylistSource(Long playlistId) {
        onEvent.invoke(new BrowseFunction(AnimatorAttributes.selectionKey(PlaylistSource.PLAYLISTS, playlistId), 9));
    }
}
