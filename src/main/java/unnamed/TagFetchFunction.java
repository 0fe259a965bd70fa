package unnamed;

/** Fetches one page of a tag's (genre's) stations from one MediaQueryDao source. */
public final class TagFetchFunction implements OneArgFunction {
    public final String tag;
    public final int limit;
    public final int offset;
    public final int kind;

    public TagFetchFunction(String tag, int limit, int offset, int kind) {
        this.tag = tag;
        this.limit = limit;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        return ((MediaQueryDao) source).queryItemsRange(limit, offset, tag);
    }
}
