package unnamed;

import android.app.cloudsearch.SearchRequest;

/**
 * The values of SearchSubmitted that PlayerReducer reads.
 */
public class SearchSubmitted {
    public SearchRequest request;
}
