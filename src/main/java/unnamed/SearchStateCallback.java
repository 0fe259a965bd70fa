package unnamed;

/**
 * The search view model's searchStateCallback over the radio fragment. The view model only keeps it:
 * no code of the program calls it, so it has no members beyond what it is built with.
 */
public final class SearchStateCallback {
    public final Browse3RadioFragment fragment;
    public final int kind;

    public SearchStateCallback(Browse3RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
