package unnamed;

/**
 * The origin a queue is assigned with, once resolved: source, genre and sub-genre ids, the browse
 * target and the texts and filter that go with it. supported is false for a queue without a source.
 */
public final class QueueSourceSpec {
    public final String sourceType;
    public final String genreId;
    public final String subGenreId;
    public final String navigationTargetType;
    public final String navigationTargetKey;
    public final String sourceId;
    public final String groupId;
    public final String filterId;
    public final String extraTag;
    public final boolean supported;

    public QueueSourceSpec(String sourceType, String genreId, String subGenreId, String navigationTargetType, String navigationTargetKey,
            String sourceId, String groupId, String filterId, String extraTag, boolean supported) {
        this.sourceType = sourceType;
        this.genreId = genreId;
        this.subGenreId = subGenreId;
        this.navigationTargetType = navigationTargetType;
        this.navigationTargetKey = navigationTargetKey;
        this.sourceId = sourceId;
        this.groupId = groupId;
        this.filterId = filterId;
        this.extraTag = extraTag;
        this.supported = supported;
    }
}
