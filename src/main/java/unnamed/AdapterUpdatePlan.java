package unnamed;

/**
 * What the podcast browse screen does once its paged list has new pages
 * (BrowseViewModel2.pagesUpdatedDecision, run by PagesUpdatedHandler in this order): end the wait
 * on the source's load, drop the search placeholders, hide the loading state, report the result
 * count, hide the state panel, show the empty state of the personal source tab, and widen the grid.
 */
public final class AdapterUpdatePlan {
    public final boolean showEmpty;
    public final boolean hideEmpty;
    public final boolean showContent;
    public final boolean reportCount;
    public final boolean restoreScroll;
    public final boolean loadTab;
    public final PodcastSource tab;
    public final boolean updateCount;

    public AdapterUpdatePlan(boolean showEmpty, boolean hideEmpty, boolean showContent, boolean reportCount, boolean restoreScroll, boolean loadTab, PodcastSource tab, boolean updateCount) {
        this.showEmpty = showEmpty;
        this.hideEmpty = hideEmpty;
        this.showContent = showContent;
        this.reportCount = reportCount;
        this.restoreScroll = restoreScroll;
        this.loadTab = loadTab;
        this.tab = tab;
        this.updateCount = updateCount;
    }
}
