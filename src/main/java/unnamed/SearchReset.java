package unnamed;

/**
 * The browse event that resets the search; PlayerReducer clears the selection and reloads.
 */
public final class SearchReset {
    public static final SearchReset INSTANCE = new SearchReset();

    private SearchReset() {
    }
}
