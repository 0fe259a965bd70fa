package unnamed;

/**
 * The query of every document under one collection path (a collection reference's query).
 */
public final class PathQuery {
    /** The default query settings: no filters, no order and no limit. */
    public static final Object DEFAULT = new Object();

    public final FilePath path;

    public PathQuery(FilePath path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathQuery && path.equals(((PathQuery) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
