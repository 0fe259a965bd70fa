package unnamed;

/**
 * The values of SearchSubmitted that PlayerReducer reads.
 */
public class SearchSubmitted {
    public BrowseSearchRequest request;
}
