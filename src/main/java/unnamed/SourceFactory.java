package unnamed;

/**
 * Makes the media source for a media item. The setters return the factory for chaining.
 */
public interface SourceFactory {
    SourceFactory setPoolCreator(PoolCreator poolCreator);

    SourceFactory setEnabled(boolean enabled);

    SourceFactory reset();

    /** The source that plays mediaItemInfo. */
    MediaSourceItem createMediaSource(MediaItemInfo mediaItemInfo);

    SourceFactory setLoadErrorHandlingPolicy(RetryPolicy policy);
}
