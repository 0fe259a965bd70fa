package unnamed;

/**
 * The search tab of a browse screen as PlayerReducer rebuilds it: the query, the tab it searches
 * (local or remote) and whether the query is searched (two characters or more, submitted). copy
 * replaces the parts whose mask bit is clear: 1 query, 2 source, 4 active.
 */
public final class SearchTabState {
    public final String query;
    public final TabKind source;
    public final boolean active;

    public SearchTabState(String query, TabKind source, boolean active) {
        this.query = query;
        this.source = source;
        this.active = active;
    }

    public static SearchTabState copy(SearchTabState state, String query, TabKind source, boolean active, int mask) {
        return new SearchTabState((mask & 1) != 0 ? state.query : query, (mask & 2) != 0 ? state.source : source,
                (mask & 4) != 0 ? state.active : active);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchTabState)) {
            return false;
        }
        SearchTabState state = (SearchTabState) other;
        return ObjectUtils.objectsEqual(query, state.query) && source == state.source && active == state.active;
    }

    @Override
    public int hashCode() {
        int result = query == null ? 0 : query.hashCode();
        result = 31 * result + (source == null ? 0 : source.hashCode());
        return 31 * result + (active ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "SearchTabState(query=" + query + ", source=" + source + ", active=" + active + ")";
    }
}
