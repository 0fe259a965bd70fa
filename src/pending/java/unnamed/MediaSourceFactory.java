/*
 * Builds ProgressiveStreamSource items from a MediaItemInfo. Each source combines the route
 * source, the ExtractorProvider wrapped in ElevationOverlay, a session manager from
 * AudioProcessorChain, the current retry policy and the buffer size. setPoolCreator, setEnabled
 * and reset change nothing and just return this for chaining.
 */
package unnamed;

public final class MediaSourceFactory implements SourceFactory {
    public final ElevationOverlay dataSourceFactory;
    public final HasRouteState source;
    /**
     * 1048576 bytes is 1024 × 1024, i.e. 1 MiB.
     */
    public final int targetBufferBytes = 1048576;
    public final AudioProcessorChain extractorsFactory;
    public RetryPolicy loadErrorPolicy;

    public MediaSourceFactory(HasRouteState source, ExtractorProvider dataSource) {
        this.extractorsFactory = new AudioProcessorChain(24);
        this.source = source;
        this.dataSourceFactory = new ElevationOverlay(17, dataSource);
        this.loadErrorPolicy = new RetryPolicy(-1);
    }

    @Override
    public SourceFactory setPoolCreator(PoolCreator poolCreator) {
        return this;
    }

    @Override
    public SourceFactory setEnabled(boolean repeatModePlayAll) {
        return this;
    }

    @Override
    public SourceFactory reset() {
        return this;
    }

    @Override
    public MediaSourceItem createMediaSource(MediaItemInfo mediaItemInfo) {
        // Calling getClass dereferences localConfiguration, so an item without one throws
        // NullPointerException before any source is built.
        mediaItemInfo.localConfiguration.getClass();
        SessionManager sessionManager = this.extractorsFactory.getSessionManager(mediaItemInfo);
        RetryPolicy policy = this.loadErrorPolicy;
        int bufferBytes = this.targetBufferBytes;
        HasRouteState routeSource = this.source;
        ElevationOverlay overlay = this.dataSourceFactory;
        return new ProgressiveStreamSource(mediaItemInfo, routeSource, overlay, sessionManager, policy, bufferBytes, null);
    }

    @Override
    public SourceFactory setLoadErrorHandlingPolicy(RetryPolicy policy) {
        CodeUtils.checkNotNullMessage(policy,
                "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new " +
                        "DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to " +
                        "retain the old behavior.");
        // The given policy replaces the one set in the constructor and is used by every later
        // createMediaSource call.
        this.loadErrorPolicy = policy;
        return this;
    }
}
