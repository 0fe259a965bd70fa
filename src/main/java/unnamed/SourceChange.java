package unnamed;

/**
 * What a change of the search text does: the trimmed query and whether it clears, searches or
 * is ignored.
 */
public final class SourceChange {
    public final String query;
    public final SourceChangeMode mode;

    public SourceChange(String query, SourceChangeMode mode) {
        this.query = query;
        this.mode = mode;
    }
}
