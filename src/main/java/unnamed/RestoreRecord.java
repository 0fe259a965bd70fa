package unnamed;

/**
 * A podcast browse intent for BrowseViewModel2.dispatch; it replaces the whole record (a restored one).
 */
public final class RestoreRecord {
    public final PodcastRecord record;

    public RestoreRecord(PodcastRecord record) {
        this.record = record;
    }
}
