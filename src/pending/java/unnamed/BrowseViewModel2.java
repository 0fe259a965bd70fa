package unnamed;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The podcast browse screen's view model: the search query the chip bar follows, its search
 * controller, search handler and source runner, and which country and language pairs have a
 * catalog packaged with the app.
 */
public final class BrowseViewModel2 extends AppViewModel {
    /** The podcast search query; each value set here refreshes the search chip bar. */
    public final MutableStateFlow query = StateFlowKt.MutableStateFlow("");

    /**
     * The screen's whole state: a grid of popular local shows for the US in English, sorted as
     * given, with no personal source, nothing searched and an empty search field.
     */
    public final StateStore stateStore = new StateStore(new SearchViewState(
            new PodcastRecord(ViewMode.GRID, SortMode.POPULAR, false, Scope.LOCAL, "recommended", "US", "en", null, null,
                    EmptyList.INSTANCE, new LocalizedName("podcast_global_english", "", null)),
            new SearchUiState(), new PodcastBrowseSearchState("", 2)));

    /** Events for the view; the latest 16 wait while no one collects. */
    public final MutableSharedFlow viewEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** The search controller, made on first use. */
    public final Lazy search = LazyKt.lazy(new BrowseSourceFactory(this, 0));

    /** Runs local and remote podcast searches; made on first use, once a source is selected. */
    public final Lazy searchHandler = LazyKt.lazy(new BrowseSourceFactory(this, 1));

    /** Loads the selected source's podcasts; made on first use, once a source is selected. */
    public final Lazy runner = LazyKt.lazy(new BrowseSourceFactory(this, 2));

    public BrowseViewModel2(Application application) {
        super(application);
    }

    /** The search and loading part of the current state. */
    public final SearchUiState getState() {
        return this.stateStore.current().searchState;
    }

    /** Sends an event to the view without suspending. */
    public final void emit(Object event) {
        this.viewEvents.tryEmit(event);
    }

    public final CoroutineRunner getRunner() {
        return (CoroutineRunner) this.runner.getValue();
    }

    public final CoroutineRunner coroutineRunner() {
        return getRunner();
    }

    public final SearchController getSearch() {
        return (SearchController) this.search.getValue();
    }

    /** Whether a podcast catalog for this country and language is packaged in the app's raw resources. */
    public final boolean hasPackagedLocalCatalog(String country, String language) {
        return PodcastCatalog.findBundledCatalog(country, language) != null;
    }
}
