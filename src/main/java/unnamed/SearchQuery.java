/*
 * Immutable holder of a query string with exact-match and partial-match flags.
 */
package unnamed;

public final class SearchQuery {
    public final String query;
    public final boolean exactMatch;

    public final boolean partialMatch;

    public SearchQuery(String query, boolean exactMatch, boolean partialMatch) {
        this.query = query;
        this.exactMatch = exactMatch;
        this.partialMatch = partialMatch;
    }
}
