package unnamed;

/**
 * What the podcast list's paging data is built from: a personal tab's snapshot (if one is shown),
 * the catalog source's pages, and the rows kept from its last internet load.
 */
public final class PagingEmission {
    public final PodcastPersonalBrowseState snapshot;
    public final BrowseSourcePagingData paging;
    public final CachedRecords cached;

    public PagingEmission(PodcastPersonalBrowseState snapshot, BrowseSourcePagingData paging, CachedRecords cached) {
        this.snapshot = snapshot;
        this.paging = paging;
        this.cached = cached;
    }
}
