package unnamed;

/**
 * Selects a sub-filter of the current browse source by its key; "__all__" shows every row.
 */
public final class SelectFilterKey implements CategoryAction {
    public final String filterKey;

    public SelectFilterKey(String filterKey) {
        filterKey.getClass();
        this.filterKey = filterKey;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SelectFilterKey && filterKey.equals(((SelectFilterKey) other).filterKey));
    }

    @Override
    public int hashCode() {
        return filterKey.hashCode();
    }

    @Override
    public String toString() {
        return "SelectSubFilter(filterKey=" + filterKey + ")";
    }
}
