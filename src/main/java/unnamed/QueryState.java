package unnamed;

/**
 * The query as typed and as last submitted.
 */
public final class QueryState {
    public final String typedQuery;
    public final String submittedQuery;

    public QueryState(String typedQuery, String submittedQuery) {
        this.typedQuery = typedQuery;
        this.submittedQuery = submittedQuery;
    }
}
