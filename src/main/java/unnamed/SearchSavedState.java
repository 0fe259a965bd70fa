package unnamed;

/**
 * The search saved with the screen: the query and whether search was open.
 */
public final class SearchSavedState {
    public final String query;
    public final boolean open;

    public SearchSavedState(String query, boolean open) {
        this.query = query;
        this.open = open;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchSavedState && java.util.Objects.equals(query, ((SearchSavedState) other).query) && open == ((SearchSavedState) other).open;
    }

    @Override
    public int hashCode() {
        return (query == null ? 0 : query.hashCode()) * 31 + Boolean.hashCode(open);
    }

    @Override
    public String toString() {
        return "SearchSavedState(query=" + query + ", open=" + open + ")";
    }
}
