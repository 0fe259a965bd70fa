/*
 * Immutable value holding the callbacks that the podcast browse results UI is wired with, with
 * equality, hash and string forms over all eleven fields.
 */
package unnamed;

public final class PodcastBrowseResultsUi {
    public final ReferenceInvoker context;
    /**
     * Declared before isAttached but filled from the third constructor parameter.
     */
    public final PodcastBrowseInvoker hasView;
    public final PodcastBrowseInvoker isAttached;
    public final PodcastBrowseInvoker browseViewMode;
    public final PodcastBrowseInvoker isSearchInputVisible;
    public final ReferenceInvoker isSearchActive;
    public final PodcastBrowseFunction openPodcast;
    public final DispatchingFunction showPodcastMenu;
    public final PodcastSourceHandler attachStatePanel;
    public final PodcastBrowseInvoker updateModeAction;
    public final PodcastBrowseInvoker updateSearchSkeleton;

    /**
     * Parameters do not follow field declaration order: the second goes to isAttached and the
     * third to hasView, so callers must pass them in that order.
     */
    public PodcastBrowseResultsUi(ReferenceInvoker referenceInvoker, PodcastBrowseInvoker podcastBrowseInvoker, PodcastBrowseInvoker podcastBrowseInvoker2, PodcastBrowseInvoker podcastBrowseInvoker3, PodcastBrowseInvoker podcastBrowseInvoker4, ReferenceInvoker referenceInvoker2, PodcastBrowseFunction podcastBrowseFunction, DispatchingFunction dispatchingFunction, PodcastSourceHandler podcastSourceHandler, PodcastBrowseInvoker podcastBrowseInvoker5, PodcastBrowseInvoker podcastBrowseInvoker6) {
        this.context = referenceInvoker;
        this.isAttached = podcastBrowseInvoker;
        this.hasView = podcastBrowseInvoker2;
        this.browseViewMode = podcastBrowseInvoker3;
        this.isSearchInputVisible = podcastBrowseInvoker4;
        this.isSearchActive = referenceInvoker2;
        this.openPodcast = podcastBrowseFunction;
        this.showPodcastMenu = dispatchingFunction;
        this.attachStatePanel = podcastSourceHandler;
        this.updateModeAction = podcastBrowseInvoker5;
        this.updateSearchSkeleton = podcastBrowseInvoker6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PodcastBrowseResultsUi) {
            PodcastBrowseResultsUi podcastBrowseResultsUi = (PodcastBrowseResultsUi) obj;
            // The ReferenceInvoker, PodcastBrowseFunction and DispatchingFunction fields are
            // compared with equals, while the PodcastBrowseInvoker and PodcastSourceHandler fields
            // are compared by identity. Two holders built from equal but distinct invoker
            // instances are therefore not equal.
            return this.context.equals(podcastBrowseResultsUi.context) && this.isAttached == podcastBrowseResultsUi.isAttached && this.hasView == podcastBrowseResultsUi.hasView && this.browseViewMode == podcastBrowseResultsUi.browseViewMode && this.isSearchInputVisible == podcastBrowseResultsUi.isSearchInputVisible && this.isSearchActive.equals(podcastBrowseResultsUi.isSearchActive) && this.openPodcast.equals(podcastBrowseResultsUi.openPodcast) && this.showPodcastMenu.equals(podcastBrowseResultsUi.showPodcastMenu) && this.attachStatePanel == podcastBrowseResultsUi.attachStatePanel && this.updateModeAction == podcastBrowseResultsUi.updateModeAction && this.updateSearchSkeleton == podcastBrowseResultsUi.updateSearchSkeleton;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in order with multiplier 31, starting from context and ending
        // with updateSearchSkeleton added unmultiplied. For two fields with hashes 2 and 5 the
        // fold gives 2 * 31 + 5 = 67.
        return this.updateSearchSkeleton.hashCode() + ((this.updateModeAction.hashCode() + ((this.attachStatePanel.hashCode() + ((this.showPodcastMenu.hashCode() + ((this.openPodcast.hashCode() + ((this.isSearchActive.hashCode() + ((this.isSearchInputVisible.hashCode() + ((this.browseViewMode.hashCode() + ((this.hasView.hashCode() + ((this.isAttached.hashCode() + (this.context.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order as equals, which differs from declaration order.
        return "PodcastBrowseResultsUi(context=" + this.context + ", isAttached=" + this.isAttached + ", hasView=" + this.hasView + ", browseViewMode=" + this.browseViewMode + ", isSearchInputVisible=" + this.isSearchInputVisible + ", isSearchActive=" + this.isSearchActive + ", openPodcast=" + this.openPodcast + ", showPodcastMenu=" + this.showPodcastMenu + ", attachStatePanel=" + this.attachStatePanel + ", updateModeAction=" + this.updateModeAction + ", updateSearchSkeleton=" + this.updateSearchSkeleton + ")";
    }
}
