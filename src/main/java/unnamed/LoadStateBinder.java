package unnamed;

/**
 * The radio browse screen's binder of the paged list's load states (Browse3RadioFragment's
 * loadStateBinder, bound by RadioFragmentBiAction 4). The class is not in the first commit and no
 * code of the program says what a load state shows.
 */
public final class LoadStateBinder {
    /** states: the adapter's combined load states (bind(CombinedLoadStates, int) in the reference). */
    public final void bind(Object states, int value) {
        throw new UnsupportedOperationException("LoadStateBinder.bind: not in the first commit");
    }
}
