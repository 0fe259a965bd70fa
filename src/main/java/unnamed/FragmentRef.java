package unnamed;

/**
 * The genre screen whose views a tab layout step shows or hides.
 */
public final class FragmentRef {
    public final RadioGenreFragment fragment;

    public FragmentRef(RadioGenreFragment fragment) {
        this.fragment = fragment;
    }
}
