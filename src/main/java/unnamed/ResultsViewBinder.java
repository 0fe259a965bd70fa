package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The radio browse screen's results cache controller (FragmentLambda 20; the fragment reads it as
 * getCacheController). clear drops what the results list shows before a fresh load: the empty-state
 * tracking goes, the list takes the active view mode and its layout manager again, and the skeleton
 * is shown or hidden as asked.
 */
public final class ResultsViewBinder {
    public final RadioResultsController viewModeHolder;
    public final BrowseResultsRenderer resultsHolder;
    public final Function0 activeResultsViewMode;
    public final Function2 applySkeletonVisibility;
    public final Function1 shouldUseRemoteSearchFooter;
    public final Function0 clearEmptyStateTracking;
    public final Function0 applyLayoutManager;

    public ResultsViewBinder(RadioResultsController viewModeHolder, BrowseResultsRenderer resultsHolder,
            Function0 activeResultsViewMode, Function2 applySkeletonVisibility, Function1 shouldUseRemoteSearchFooter,
            Function0 clearEmptyStateTracking, Function0 applyLayoutManager) {
        this.viewModeHolder = viewModeHolder;
        this.resultsHolder = resultsHolder;
        this.activeResultsViewMode = activeResultsViewMode;
        this.applySkeletonVisibility = applySkeletonVisibility;
        this.shouldUseRemoteSearchFooter = shouldUseRemoteSearchFooter;
        this.clearEmptyStateTracking = clearEmptyStateTracking;
        this.applyLayoutManager = applyLayoutManager;
    }

    public final void clear(boolean showSkeleton) {
        this.clearEmptyStateTracking.invoke();
        this.viewModeHolder.applyLayoutMode((DisplayMode) this.activeResultsViewMode.invoke());
        this.applySkeletonVisibility.invoke(Boolean.valueOf(showSkeleton), Boolean.valueOf(showSkeleton));
        this.applyLayoutManager.invoke();
    }
}
