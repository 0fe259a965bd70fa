package unnamed;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The podcast browse screen's view model: the search query the chip bar follows, its search
 * controller, search handler and source runner, and which country and language pairs have a
 * catalog packaged with the app.
 */
public final class BrowseViewModel2 extends AppViewModel {
    /** The podcast search query; each value set here refreshes the search chip bar. */
    public final MutableStateFlow query = StateFlowKt.MutableStateFlow("");

    /** The search controller, made on first use. */
    public final Lazy search = LazyKt.lazy(new BrowseSourceFactory(this, 0));

    /** Runs local and remote podcast searches; made on first use, once a source is selected. */
    public final Lazy searchHandler = LazyKt.lazy(new BrowseSourceFactory(this, 1));

    /** Loads the selected source's podcasts; made on first use, once a source is selected. */
    public final Lazy runner = LazyKt.lazy(new BrowseSourceFactory(this, 2));

    public BrowseViewModel2(Application application) {
        super(application);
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
