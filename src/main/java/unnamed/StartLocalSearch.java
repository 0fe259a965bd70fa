/*
 * Value object carrying a search query, with equality, hashing and text form all based on that
 * query.
 */
package unnamed;

public final class StartLocalSearch
implements RemoteSearchResultSource {
    public final String query;

    /**
     * The query must be non-null, since equals and hashCode call methods on it.
     */
    public StartLocalSearch(String string) {
        this.query = string;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartLocalSearch)) {
            return false;
        }
        if (!this.query.equals(((StartLocalSearch)object).query)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.query.hashCode();
    }

    public final String toString() {
        return MessageFormatter.concat("StartLocalSearch(query=", this.query, ")");
    }
}
