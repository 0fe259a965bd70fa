package unnamed;

/**
 * Whether the search field's tab bar always shows (a remote search is active), and whether the
 * local tab is selected.
 */
public final class SearchFieldState {
    public final boolean alwaysVisible;
    public final boolean localSelected;

    public SearchFieldState(boolean alwaysVisible, boolean localSelected) {
        this.alwaysVisible = alwaysVisible;
        this.localSelected = localSelected;
    }
}
