package unnamed;

/**
 * The radio genre screen's steps after an action changed stations (RadioFragmentAction 14, 15, 18
 * and 20: the station menu's onStationsChanged, exitSelection, onBlacklistChanged and refreshList,
 * which SuspendBlocks 13 and 14 run after adding the selected stations to the favourites or hiding
 * them, and StationMenuController.onFavoriteToggled after a row's favourite button).
 */
public final class GenreRefreshController {
    public final RadioGenreFragment fragment;
    /**
     * Run by RadioFragmentAction 14: the radio library changed, which RadioFragmentAction 7 tells
     * the parent RadioFragment (onRadioLibraryMutationCommitted).
     */
    public RadioFragmentAction catchUpAction;

    public GenreRefreshController(RadioGenreFragment fragment) {
        this.fragment = fragment;
        this.catchUpAction = new RadioFragmentAction(fragment, 7);
    }

    /** exitSelection: the station selection mode ends. */
    public final void start() {
        fragment.stateBinder.dismissActionMode();
    }

    /** onBlacklistChanged: the top stations are fetched again from the start, without the hidden ones. */
    public final void stop() {
        fragment.tabRowBinder.fetchTop500(true);
    }

    /** refreshList: the favourite stations are loaded again (StationClickListener 0). */
    public final void reset() {
        new StationClickListener(fragment, 0).run();
    }
}
