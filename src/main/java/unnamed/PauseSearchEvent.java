/*
 * A value object wrapping a search query, whose identity in equals and hashCode depends only on
 * the query text.
 */
package unnamed;

public final class PauseSearchEvent implements RemoteSearchResultSource {
    public final String query;

    public PauseSearchEvent(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Two instances are equal only when both are PauseSearchEvent and ObjectUtils.areEqual
            // accepts their queries; since the class is final, it has no subclasses.
            if (!(other instanceof PauseSearchEvent)) {
                return false;
            } else {
                PauseSearchEvent pauseSearch = (PauseSearchEvent)other;
                if (!ObjectUtils.areEqual(this.query, pauseSearch.query)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("PauseSearch(query=", this.query, ")");
    }
}
