package unnamed;

/**
 * Published to the browse screen with a source's rows; null rows clear them.
 */
public final class SourceItemsEvent implements RemoteSearchResultSource {
    public final SourceItems items;
    public final boolean fromCache;

    public SourceItemsEvent(SourceItems items, boolean fromCache) {
        this.items = items;
        this.fromCache = fromCache;
    }
}
