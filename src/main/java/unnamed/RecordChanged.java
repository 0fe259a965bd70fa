package unnamed;

/**
 * A podcast browse state change that replaces the browse record (SearchViewState's record) with
 * the given one.
 */
public final class RecordChanged {
    public final PodcastRecord record;

    public RecordChanged(PodcastRecord record) {
        this.record = record;
    }
}
