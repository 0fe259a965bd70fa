/*
 * Category action that carries a search query. Equality, hash and string form all derive only from
 * the query text, so two instances with the same text are interchangeable.
 */
package unnamed;

public final class ChangeSearchQuery implements CategoryAction {

    public final String query;

    public ChangeSearchQuery(String query) {
        // A null query fails here with NullPointerException, so hashCode can call query.hashCode
        // without a null check.
        query.getClass();
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSearchQuery)) {
            return false;
        }
        ChangeSearchQuery that = (ChangeSearchQuery) other;
        if (!PlaybackUtils.objectsEqual(query, that.query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return query.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat3("ChangeSearchQuery(query=", query, ")");
    }
}
