package unnamed;

/**
 * Whether the search field's chips always show, and whether remote search is selected.
 */
public final class SearchFieldState {
    public final boolean alwaysVisible;
    public final boolean remoteSelected;

    public SearchFieldState(boolean alwaysVisible, boolean remoteSelected) {
        this.alwaysVisible = alwaysVisible;
        this.remoteSelected = remoteSelected;
    }
}
