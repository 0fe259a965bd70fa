package unnamed;

import android.app.Application;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The podcast browse screen's view model: the search query the chip bar follows, and which
 * country and language pairs have a catalog packaged with the app.
 */
public final class BrowseViewModel2 extends AppViewModel {
    /** The podcast search query; each value set here refreshes the search chip bar. */
    public final MutableStateFlow query = StateFlowKt.MutableStateFlow("");

    public BrowseViewModel2(Application application) {
        super(application);
    }

    /** Whether a podcast catalog for this country and language is packaged in the app's raw resources. */
    public final boolean hasPackagedLocalCatalog(String country, String language) {
        return PodcastCatalog.findBundledCatalog(country, language) != null;
    }
}
