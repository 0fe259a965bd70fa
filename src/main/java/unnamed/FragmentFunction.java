package unnamed;

/**
 * Two of the radio genre screen's zero-argument callbacks, picked by id. 18 gives whether the
 * recently played stations are hidden (the empty state's binding, read as
 * UiStateBinder.recentlyPlayedHidden through RadioStateAccessor 9). 19 is handed to
 * TabModeUiUpdater, which does not keep it.
 */
public final class FragmentFunction implements ZeroArgAction {
    public final int id;
    public final RadioGenreFragment fragment;

    public FragmentFunction(int id, RadioGenreFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (id == 18) {
            return fragment.hideRecentlyPlayed;
        }
        // No code of the program calls id 19: TabModeUiUpdater drops it unread.
        throw new UnsupportedOperationException("FragmentFunction.invoke(19): not in the first commit");
    }
}
