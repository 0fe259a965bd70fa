/*
 * Two actions are equal when their queries are equal, null included. hashCode agrees with equals,
 * since both go through java.util.Objects.
 */
package unnamed;

/**
 * Sets the search query of the browse screen.
 */
public final class SetSearchQueryAction {
    public final String query;

    public SetSearchQueryAction(String query) {
        this.query = query;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SetSearchQueryAction && java.util.Objects.equals(((SetSearchQueryAction) other).query, query);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(query);
    }
}
