package unnamed;

import java.util.List;

/**
 * Published to the browse screen with remote search results; null results clear them.
 */
public final class SearchResultsEvent implements RemoteSearchResultSource {
    public final List results;
    public final boolean temporaryUnavailable;

    public SearchResultsEvent(List results, boolean temporaryUnavailable) {
        this.results = results;
        this.temporaryUnavailable = temporaryUnavailable;
    }
}
