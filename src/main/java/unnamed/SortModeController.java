package unnamed;

/**
 * The radio browse list's sort mode holder (the fragment's sortModeControllerLazy): the sort toggle selects a mode
 * through it once the presenter took the change (SortMenuCoordinator.applySort), and the view lifecycle controller
 * takes its sync step as a reference.
 */
public final class SortModeController {
    // The sort toggle calls it; no code of the program tells what it applies the mode to beyond the presenter.
    public final void selectSortMode(SortMode mode) {
        throw new UnsupportedOperationException("SortModeController.selectSortMode: not in the first commit");
    }

    // Only the view lifecycle controller's unused start steps hold it; no code tells what it syncs.
    public final void syncSortMode(SortMode mode) {
        throw new UnsupportedOperationException("SortModeController.syncSortMode: not in the first commit");
    }
}
