package unnamed;

/**
 * The browse event that commits the search; PlayerReducer reloads.
 */
public final class SearchCommitted {
    public static final SearchCommitted INSTANCE = new SearchCommitted();

    private SearchCommitted() {
    }
}
