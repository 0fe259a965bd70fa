package unnamed;

/**
 * Sets the podcast search query state.
 */
public final class QueryAction implements RemoteSearchResultSource {
    public final Object queryState;

    public QueryAction(Object queryState) {
        this.queryState = queryState;
    }
}
