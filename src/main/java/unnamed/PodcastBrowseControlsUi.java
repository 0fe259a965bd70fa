/*
 * Immutable holder of fifteen callbacks supplied through the constructor: six ReferenceInvoker,
 * seven BrowseDelegateFactory and two PodcastSourceHandler fields. Its equals, hashCode and
 * toString cover every field in declaration order. ReferenceInvoker fields are compared with
 * equals(), while the BrowseDelegateFactory and PodcastSourceHandler fields must be the very same
 * objects. Every field is dereferenced by hashCode, so the holder is only hashable when all
 * fifteen are non-null.
 */
package unnamed;

public final class PodcastBrowseControlsUi {

    /**
     * Compared with equals() in equals(), like each other ReferenceInvoker field.
     */
    public final ReferenceInvoker context;

    /**
     * Compared by reference in equals(), like each BrowseDelegateFactory and PodcastSourceHandler
     * field.
     */
    public final BrowseDelegateFactory isAttached;

    public final BrowseDelegateFactory hasView;

    public final BrowseDelegateFactory resetToRecommended;

    public final PodcastSourceHandler selectPersonalSource;

    public final PodcastSourceHandler selectPlaylist;

    public final BrowseDelegateFactory selectCurrentSource;

    public final BrowseDelegateFactory hideSearchPreservingQuery;

    public final ReferenceInvoker resolveInitialMarketContext;

    public final BrowseDelegateFactory isSearchInputVisible;

    public final ReferenceInvoker applyNextSearchViewMode;

    public final ReferenceInvoker applyBrowseViewMode;

    public final BrowseDelegateFactory showSearch;

    public final ReferenceInvoker persistSortSelection;

    public final ReferenceInvoker bindControls;

    /**
     * Stores each argument as given, with no null checks. The parameter order matches the field
     * order used by equals, hashCode and toString.
     */
    public PodcastBrowseControlsUi(ReferenceInvoker context, BrowseDelegateFactory isAttached, 
                            BrowseDelegateFactory hasView, BrowseDelegateFactory resetToRecommended, 
                            PodcastSourceHandler selectPersonalSource, PodcastSourceHandler selectPlaylist, 
                            BrowseDelegateFactory selectCurrentSource, BrowseDelegateFactory hideSearchPreservingQuery, 
                            ReferenceInvoker resolveInitialMarketContext, BrowseDelegateFactory isSearchInputVisible, 
                            ReferenceInvoker applyNextSearchViewMode, ReferenceInvoker applyBrowseViewMode, 
                            BrowseDelegateFactory showSearch, ReferenceInvoker persistSortSelection, 
                            ReferenceInvoker bindControls) {
        this.context = context;
        this.isAttached = isAttached;
        this.hasView = hasView;
        this.resetToRecommended = resetToRecommended;
        this.selectPersonalSource = selectPersonalSource;
        this.selectPlaylist = selectPlaylist;
        this.selectCurrentSource = selectCurrentSource;
        this.hideSearchPreservingQuery = hideSearchPreservingQuery;
        this.resolveInitialMarketContext = resolveInitialMarketContext;
        this.isSearchInputVisible = isSearchInputVisible;
        this.applyNextSearchViewMode = applyNextSearchViewMode;
        this.applyBrowseViewMode = applyBrowseViewMode;
        this.showSearch = showSearch;
        this.persistSortSelection = persistSortSelection;
        this.bindControls = bindControls;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastBrowseControlsUi)) return false;
        PodcastBrowseControlsUi b = (PodcastBrowseControlsUi) other;
        // Calling equals on this side's ReferenceInvoker fields means a null one here throws
        // NullPointerException. A null on the other side only yields false, assuming
        // ReferenceInvoker.equals handles null.
        if (!context.equals(b.context)) return false;
        // Identity comparison keeps hashCode consistent, because the same object always returns
        // the same hash, whether or not its class overrides hashCode.
        if (isAttached != b.isAttached) return false;
        if (hasView != b.hasView) return false;
        if (resetToRecommended != b.resetToRecommended) return false;
        if (selectPersonalSource != b.selectPersonalSource) return false;
        if (selectPlaylist != b.selectPlaylist) return false;
        if (selectCurrentSource != b.selectCurrentSource) return false;
        if (hideSearchPreservingQuery != b.hideSearchPreservingQuery) return false;
        if (!resolveInitialMarketContext.equals(b.resolveInitialMarketContext)) return false;
        if (isSearchInputVisible != b.isSearchInputVisible) return false;
        if (!applyNextSearchViewMode.equals(b.applyNextSearchViewMode)) return false;
        if (!applyBrowseViewMode.equals(b.applyBrowseViewMode)) return false;
        if (showSearch != b.showSearch) return false;
        if (!persistSortSelection.equals(b.persistSortSelection)) return false;
        return bindControls.equals(b.bindControls);
    }

    @Override
    public int hashCode() {
        // Starting at 0 and adding the first hash equals seeding with it, so two fields with
        // hashes a and b give 31*a + b.
        int result = 0;
        result += context.hashCode();
        result = 31 * result + isAttached.hashCode();
        result = 31 * result + hasView.hashCode();
        result = 31 * result + resetToRecommended.hashCode();
        result = 31 * result + selectPersonalSource.hashCode();
        result = 31 * result + selectPlaylist.hashCode();
        result = 31 * result + selectCurrentSource.hashCode();
        result = 31 * result + hideSearchPreservingQuery.hashCode();
        result = 31 * result + resolveInitialMarketContext.hashCode();
        result = 31 * result + isSearchInputVisible.hashCode();
        result = 31 * result + applyNextSearchViewMode.hashCode();
        result = 31 * result + applyBrowseViewMode.hashCode();
        result = 31 * result + showSearch.hashCode();
        result = 31 * result + persistSortSelection.hashCode();
        // Fifteen folds by 31 overflow freely. This is harmless, since int arithmetic wraps and
        // only consistency with equals matters.
        result = 31 * result + bindControls.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, so the output reflects whatever those
        // classes return.
        return "PodcastBrowseControlsUi(context="
                + context + ", isAttached=" + isAttached + ", hasView=" + hasView + ", resetToRecommended=" + resetToRecommended + ", selectPersonalSource=" + selectPersonalSource + ", selectPlaylist=" + selectPlaylist + ", selectCurrentSource=" + selectCurrentSource + ", hideSearchPreservingQuery=" + hideSearchPreservingQuery + ", resolveInitialMarketContext=" + resolveInitialMarketContext + ", isSearchInputVisible=" + isSearchInputVisible + ", applyNextSearchViewMode=" + applyNextSearchViewMode + ", applyBrowseViewMode=" + applyBrowseViewMode + ", showSearch=" + showSearch + ", persistSortSelection=" + persistSortSelection + ", bindControls=" + bindControls + ")";
    }
}
