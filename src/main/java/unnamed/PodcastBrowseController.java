package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The podcast browse screen's session: the catalog and browse view models, the search
 * controller, how paging data is built from the paging state, and the callbacks the observed
 * results go to. The fragment observes it in its view lifecycle.
 */
public final class PodcastBrowseController {
    public final BrowseViewModel catalog;
    public final BrowseViewModel2 viewModel;
    public final PodcastSearchController search;
    public final Function1 pagingDataBuilder;
    public final PodcastBrowseCallbacks callbacks;

    public PodcastBrowseController(BrowseViewModel catalog, BrowseViewModel2 viewModel, PodcastSearchController search, Function1 pagingDataBuilder, PodcastBrowseCallbacks callbacks) {
        this.catalog = catalog;
        this.viewModel = viewModel;
        this.search = search;
        this.pagingDataBuilder = pagingDataBuilder;
        this.callbacks = callbacks;
    }
}
