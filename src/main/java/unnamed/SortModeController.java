package unnamed;

/**
 * The radio browse list's sort mode holder (the fragment's sortModeControllerLazy): the sort toggle selects a mode
 * through it once the presenter took the change (SortMenuCoordinator.applySort), and the view setup syncs the
 * restored mode through it. The mode goes into the browse view model's paging request; its needs-fetch flag stays.
 */
public final class SortModeController {
    public final BrowseViewModel browseViewModel;

    public SortModeController(BrowseViewModel browseViewModel) {
        this.browseViewModel = browseViewModel;
    }

    public final void selectSortMode(SortMode mode) {
        browseViewModel.setSortOrder(mode, ((Boolean) browseViewModel.isLoading.getValue()).booleanValue());
    }

    public final void syncSortMode(SortMode mode) {
        selectSortMode(mode);
    }
}
