package unnamed;

/**
 * The search saved with the screen: the query, whether search was open, and the search tab (the fragment's
 * restored search session; RestoreSearch hands it to the presenter).
 */
public final class SearchSavedState {
    public final String query;
    public final boolean open;
    public final TabKind tab;

    public SearchSavedState(String query, TabKind tab, boolean open) {
        this.query = query;
        this.tab = tab;
        this.open = open;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchSavedState && java.util.Objects.equals(query, ((SearchSavedState) other).query) && tab == ((SearchSavedState) other).tab && open == ((SearchSavedState) other).open;
    }

    @Override
    public int hashCode() {
        return ((query == null ? 0 : query.hashCode()) * 31 + (tab == null ? 0 : tab.hashCode())) * 31 + Boolean.hashCode(open);
    }

    @Override
    public String toString() {
        return "SearchSavedState(query=" + query + ", tab=" + tab + ", open=" + open + ")";
    }
}
