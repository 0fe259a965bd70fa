package unnamed;

/**
 * The paging-source factory of BrowseViewModel.buildState (RenderPageSuspend runs it): the paging
 * source of one browse entry (its id as path) in a sort mode, loaded again from the network when
 * refresh is set.
 */
public final class SourceFetcher implements ZeroArgAction {
    public final SortMode sortMode;
    public final boolean refresh;
    public final Browse3Repository repository;
    public final String path;

    public SourceFetcher(SortMode sortMode, boolean refresh, Browse3Repository repository, String path) {
        this.sortMode = sortMode;
        this.refresh = refresh;
        this.repository = repository;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        // The repository's paging source of an entry is not in the first commit (its paging copy has
        // no load contract), and no code of the program collects BrowseViewModel.stationPages.
        throw new UnsupportedOperationException("SourceFetcher.invoke: not in the first commit");
    }
}
