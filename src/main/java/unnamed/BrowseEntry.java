package unnamed;

/**
 * A browse source whose rows are cached: its cache id, how many rows a load asks for, and how long
 * cached rows stay fresh. Equality is left to each kind of source.
 */
public abstract class BrowseEntry {
    /** The cache id, such as "radio/top" or "radio/global/music". */
    public final String id;
    /** The cache id again: the source key that the browse presenter's states carry. */
    public final String sourceKey;
    /** The cache id again, as the browse paging and selection code reads it. */
    public final String key;
    public final int limit;
    public final long ttlMillis;

    protected BrowseEntry(String id, int limit, long ttlMillis) {
        this.id = id;
        this.sourceKey = id;
        this.key = id;
        this.limit = limit;
        this.ttlMillis = ttlMillis;
    }
}
