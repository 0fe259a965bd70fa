package unnamed;

/**
 * Where UserDataReader is while it parses a write: the data source, what the parse collects (the
 * field paths seen and the transforms found; ColorResource kind 16), the field path, and whether the value sits
 * in an array.
 */
public final class ParseContext {
    public final int source;
    public final ParseAccumulator accumulator;
    public final FieldPathSegments path;
    public final boolean inArray;

    public ParseContext(int source, ParseAccumulator accumulator, FieldPathSegments path, boolean inArray) {
        this.source = source;
        this.accumulator = accumulator;
        this.path = path;
        this.inArray = inArray;
    }

    public ParseContext child(String field) {
        return new ParseContext(source, accumulator, path.child(field), inArray);
    }

    public ParseContext arrayElement() {
        return new ParseContext(source, accumulator, path, true);
    }
}
