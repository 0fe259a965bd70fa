package unnamed;

/**
 * The paging-source factory of BrowseViewModel.buildState (RenderPageSuspend runs it): the paging
 * source of one browse entry (its id as path) in a sort mode, as the one page BrowseLoader shows.
 * The refresh flag is the request's; the remote mediator store is what loads rows again.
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
        // The entry's rows of the current cache version in rank order (POPULAR), by title (NAME) or
        // with the most episodes first (EPISODE_COUNT).
        java.util.ArrayList rows = new java.util.ArrayList();
        for (MediaItemEntity entity : repository.getDao().loadCurrentVersion(Integer.MAX_VALUE, path)) {
            rows.add(StationLocaleUtils.entityToModel(entity));
        }
        if (sortMode == SortMode.NAME) {
            rows.sort(java.util.Comparator.comparing(row -> String.valueOf(((BrowseItem) row).title), String.CASE_INSENSITIVE_ORDER));
        } else if (sortMode == SortMode.EPISODE_COUNT) {
            rows.sort(java.util.Comparator.comparingInt(row -> ((BrowseItem) row).episodeCount == null ? 0 : -((BrowseItem) row).episodeCount));
        }
        return rows;
    }
}
