package unnamed;

/**
 * What refreshing a source's sub-filter options gives (Browse3Presenter.applySubFilterOptionsRefresh,
 * SwitchingFunction 3): the selected filter key, whether an options load started, and whether the
 * selected sub-filter's snapshot should be requested now.
 */
public final class RadioSubFilterOptionsRefreshResult {
    public final String filterKey;
    public final boolean loading;
    public final boolean requestSnapshot;

    public RadioSubFilterOptionsRefreshResult(String filterKey, boolean loading, boolean requestSnapshot) {
        this.filterKey = filterKey;
        this.loading = loading;
        this.requestSnapshot = requestSnapshot;
    }
}
