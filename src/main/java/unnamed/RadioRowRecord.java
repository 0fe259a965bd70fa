package unnamed;

/**
 * One row of the browse3_source_items table: an item's place in a browse source's list.
 */
public final class RadioRowRecord {
    public final String canonicalSourceKey;
    public final String itemId;
    public final int rank;
    public final double score;
    public final int sourcePosition;
    public final long updatedAt;

    public RadioRowRecord(String canonicalSourceKey, String itemId, int rank, double score, int sourcePosition, long updatedAt) {
        this.canonicalSourceKey = canonicalSourceKey;
        this.itemId = itemId;
        this.rank = rank;
        this.score = score;
        this.sourcePosition = sourcePosition;
        this.updatedAt = updatedAt;
    }
}
