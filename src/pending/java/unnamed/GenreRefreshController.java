package unnamed;

/**
 * The radio genre screen's controller that RadioFragmentAction 14, 15, 18 and 20 (the station
 * menu's onStationsChanged, exitSelection, onBlacklistChanged and refreshList steps) run. The class
 * is not in the first commit and no code of the program says what its steps do.
 */
public final class GenreRefreshController {
    /** Run by RadioFragmentAction 14; nothing of the program sets it. */
    public RadioFragmentAction catchUpAction;

    public final void start() {
        throw new UnsupportedOperationException("GenreRefreshController.start: not in the first commit");
    }

    public final void stop() {
        throw new UnsupportedOperationException("GenreRefreshController.stop: not in the first commit");
    }

    public final void reset() {
        throw new UnsupportedOperationException("GenreRefreshController.reset: not in the first commit");
    }
}
