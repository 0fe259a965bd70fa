package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the player's media sources: holds the event dispatcher and the timeline last
 * published, and leaves creating, preparing and releasing periods to the subclass.
 */
public abstract class MediaSourceItem {
    /** Dispatches this source's events for window 0 and no period. */
    public final ColorResource eventDispatcher = new ColorResource(new CopyOnWriteArrayList(), 0, null);
    /** The timeline last given to refreshSourceInfo; null until the source is prepared. */
    public BaseTimeline timeline;

    public abstract PlaybackPeriod createMediaPeriod(PlaybackQueue id, PlayerAllocator allocator, long startPositionUs);

    public abstract MediaItemInfo getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(DefaultBandwidthMeter mediaTransferListener);

    public abstract void releasePeriod(PlaybackPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    /** Publishes the source's timeline. */
    public final void refreshSourceInfo(BaseTimeline timeline) {
        this.timeline = timeline;
    }

    /** Rethrows an error met while loading the source's information, if any. */
    public final void maybeThrowSourceError() {
        maybeThrowSourceInfoRefreshError();
    }
}
